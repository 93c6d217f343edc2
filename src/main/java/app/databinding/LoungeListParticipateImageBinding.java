/*
 * Holds the three views of one avatar cell in a table's participant row: the picture, an overlay
 * view and a count text, each found once by id under the inflated root.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/** Binding of lounge_list_participate_image: one participant's avatar. */
public class LoungeListParticipateImageBinding extends PlainBinding {
    public final ImageView participantImage;
    public final View moreOverlay;
    public final TextView moreCountText;

    /**
     * As with the lounge row binding, the lookups search only under root, and setRootTag runs
     * after all fields are set.
     */
    public LoungeListParticipateImageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        participantImage = root.findViewById(R.id.participantImage);
        moreOverlay = root.findViewById(R.id.moreOverlay);
        moreCountText = root.findViewById(R.id.moreCountText);
        setRootTag(root);
    }
}
