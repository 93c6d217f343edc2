/*
 * Offers two ways to build the list binding: subclasses pass their own views to the protected
 * constructor, while the public one looks the list and loader up in a given root.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.torritra.agchemsummit2022.R;
import androidx.recyclerview.widget.RecyclerView;

/** Base binding of ListFragment's layout: the list and the load-more loader under it. */
public class FragmentListBinding extends PlainBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingLayout;

    protected FragmentListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, RelativeLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
    }

    public FragmentListBinding(View root) {
        // The lookups are argument expressions, so they run before the delegated constructor, with
        // a null binding component and no local fields.
        this(null, root, 0, root.findViewById(R.id.recyclerView), root.findViewById(R.id.loadingLayout));
        setRootTag(root);
    }
}
