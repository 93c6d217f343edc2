/*
 * Reacts to the result of a per-row request in ListFragment. On success it redraws only the row at
 * the stored position through the list's adapter. On failure it only requires the error to carry a
 * message. Both kind values run the same steps.
 */
package app.chat;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.models.common.CommonResponse;

import app.chat.databinding.FragmentListBinding;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkRowObserver implements Observer {
    public final int kind;
    public final ListFragment owner;
    /**
     * Adapter index of the one row that is redrawn.
     */
    public final int position;

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                ListFragment listFragment = this.owner;
                int num = this.position;
                CommonResponse response = (CommonResponse) obj;
                // A null error counts as success.
                if (response.getError() == null) {
                    FragmentListBinding binding = listFragment.binding;
                    // If the binding, the RecyclerView or its adapter is null, the redraw is
                    // skipped silently.
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                // For position 4 this redraws only row 4, and the null payload
                                // asks for a full rebind of that row.
                                adapter.notifyItemRangeChanged(num, 1, null);
                            }
                        }
                    }
                } else {
                    // Kotlin's checkNotNull throws NullPointerException when the message is null;
                    // otherwise the error is dropped without being shown.
                    Intrinsics.checkNotNull(response.getError().getMessage());
                }
                return;
            }
            default: {
                ListFragment listFragment = this.owner;
                int num = this.position;
                CommonResponse response = (CommonResponse) obj;
                if (response.getError() == null) {
                    FragmentListBinding binding = listFragment.binding;
                    if (binding != null) {
                        RecyclerView recyclerView = binding.recyclerView;
                        if (recyclerView != null) {
                            RecyclerView.Adapter adapter = recyclerView.getAdapter();
                            if (adapter != null) {
                                adapter.notifyItemRangeChanged(num, 1, null);
                            }
                        }
                    }
                } else {
                    Intrinsics.checkNotNull(response.getError().getMessage());
                }
                return;
            }
        }
    }

    public BookmarkRowObserver(ListFragment listFragment, int position, int kind) {
        this.kind = kind;
        this.owner = listFragment;
        this.position = position;
    }
}
