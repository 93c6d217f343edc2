/*
 * Returns the item count of a shimmer recycler view's adapter, throwing NullPointerException when
 * no adapter has been set on the view.
 */
package app.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ShimmerRecyclerHelper {
    public static int getItemCount(ShimmerRecyclerView shimmerRecyclerView) {
        RecyclerView.Adapter adapter = shimmerRecyclerView.getAdapter();
        Intrinsics.checkNotNull(adapter);
        return adapter.getItemCount();
    }
}
