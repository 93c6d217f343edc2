/*
 * Looks up the three views of the attendees screen once, in the constructor, and keeps each in a
 * public final field; the binding holds no other state.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;

/** Binding of fragment_attendees: the profile options, the empty state and the attendee list. */
public class AttendeeListBinding extends PlainBinding {
    public final RadioGroup radioGrpSelection;
    public final TextView emptyView;
    public final RecyclerView attendeeList;

    public AttendeeListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each lookup searches the root and its descendants; an id absent from the inflated layout
        // leaves its field null rather than failing here.
        radioGrpSelection = root.findViewById(R.id.radioGrpSelection);
        emptyView = root.findViewById(R.id.emptyView);
        attendeeList = root.findViewById(R.id.attendeeList);
        setRootTag(root);
    }
}
