/*
 * Finds the bookmark tab's three views in its constructor and keeps them as final fields; nothing
 * else is stored.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;

/** Binding of fragment_bookmark_list, a bookmarks tab: the list under pull-to-refresh and the empty state. */
public class BookmarkListBinding extends PlainBinding {
    public final TextView tvEmpty;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final ShimmerRecyclerView rvBookmarks;

    public BookmarkListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvEmpty = root.findViewById(R.id.tvEmpty);
        swipeRefreshLayout = root.findViewById(R.id.swipeRefreshLayout);
        // A view declared under this id with a class other than ShimmerRecyclerView makes this
        // assignment throw ClassCastException while the binding is built.
        rvBookmarks = root.findViewById(R.id.rvBookmarks);
        setRootTag(root);
    }
}
