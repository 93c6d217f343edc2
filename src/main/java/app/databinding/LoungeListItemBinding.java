/*
 * Holds direct references to the views of one lounge table row, found once by id when the binding
 * is built, so the list's adapter can fill them without searching the view tree again. Each lookup
 * searches only under the given root, so a root without one of these ids leaves that field null.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/** Binding of lounge_list_item: one lounge table. */
public class LoungeListItemBinding extends PlainBinding {
    public final View imageContainer;
    public final ImageView loungeImageView;
    public final TextView tableNameText;
    public final TextView topicText;
    public final View spotsLayout;
    public final TextView spotsText;
    public final View participantsContainer;
    public final RecyclerView participantsRecyclerView;
    public final View emptyParticipantsView;

    public LoungeListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        imageContainer = root.findViewById(R.id.imageContainer);
        loungeImageView = root.findViewById(R.id.loungeImageView);
        tableNameText = root.findViewById(R.id.tableNameText);
        topicText = root.findViewById(R.id.topicText);
        spotsLayout = root.findViewById(R.id.spotsLayout);
        spotsText = root.findViewById(R.id.spotsText);
        participantsContainer = root.findViewById(R.id.participantsContainer);
        participantsRecyclerView = root.findViewById(R.id.participantsRecyclerView);
        emptyParticipantsView = root.findViewById(R.id.emptyParticipantsView);
        // Runs last, after every view field has been assigned from root.
        setRootTag(root);
    }
}
