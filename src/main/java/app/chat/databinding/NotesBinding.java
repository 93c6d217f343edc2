/*
 * Finds the notes screen's type options, refresh wrapper, shimmering list and empty-state
 * container, and builds a nested binding for the empty screen included under emptyScreen.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingComponent;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.cooltechworks.views.shimmer.ShimmerRecyclerView;
import com.torritra.agchemsummit2022.R;

/** Binding of fragment_notes: the note-type options, the notes list under pull-to-refresh and the empty state. */
public class NotesBinding extends PlainBinding {
    public final RadioGroup radioGrpSelection;
    public final SwipeRefreshLayout refresh;
    public final ShimmerRecyclerView shimmerRecycler;
    public final View layoutEmpty;
    public final EmptyScreenBinding emptyScreen;

    public NotesBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        refresh = root.findViewById(R.id.refresh);
        shimmerRecycler = root.findViewById(R.id.shimmerRecycler);
        layoutEmpty = root.findViewById(R.id.layoutEmpty);
        // EmptyScreenBinding clears the included root's tag, and callers then reach its image,
        // title and message through emptyScreen, apart from the layoutEmpty container.
        emptyScreen = new EmptyScreenBinding(bindingComponent, root.findViewById(R.id.emptyScreen));
        setRootTag(root);
    }
}
