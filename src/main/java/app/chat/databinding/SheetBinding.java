/*
 * Collects the notifications sheet's views by id and wraps its included empty-state layout in a
 * nested NotificationEmptyStateBinding, so callers reach those views through emptyState.
 */
package app.chat.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;

/** Binding of sheet, the notifications sheet: its header, the list, the empty state and the progress. */
public class SheetBinding extends PlainBinding {
    public final View progressView;
    public final View listContainer;
    public final View headerLabel;
    public final View headerAction;
    public final ShimmerRecyclerView notificationRecyclerView;
    public final View emptyStateLayout;
    public final NotificationEmptyStateBinding emptyState;

    public SheetBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        progressView = root.findViewById(R.id.progressView);
        listContainer = root.findViewById(R.id.listContainer);
        headerLabel = root.findViewById(R.id.headerLabel);
        headerAction = root.findViewById(R.id.headerAction);
        notificationRecyclerView = root.findViewById(R.id.notificationRecyclerView);
        emptyStateLayout = root.findViewById(R.id.emptyStateLayout);
        // The nested binding looks up its views on the emptyState view, so the sheet layout must
        // contain that id; the nested constructor also tags that view with the nested binding.
        emptyState = new NotificationEmptyStateBinding(bindingComponent, root.findViewById(R.id.emptyState));
        setRootTag(root);
    }
}
