package app.chat.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Base binding of ListFragment's layout: the list and the load-more loader under it. */
public abstract class FragmentListBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final RelativeLayout loadingLayout;

    protected FragmentListBinding(Object bindingComponent, View root, int localFieldCount,
            RecyclerView recyclerView, RelativeLayout loadingLayout) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
    }
}
