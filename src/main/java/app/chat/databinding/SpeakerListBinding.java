/*
 * Resolves the speakers screen's horizontal scroll view, category strip layout and speaker
 * RecyclerView by id in the constructor, and tags the root with this binding.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.torritra.agchemsummit2022.R;

/** Binding of fragment_speakers: the category strip and the speaker list. */
public class SpeakerListBinding extends PlainBinding {
    public final HorizontalScrollView horizontalScroll;
    public final LinearLayout categoryStrip;
    public final RecyclerView speakerList;

    public SpeakerListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Each field is null where the layout lacks its id, since findViewById returns null for a
        // missing view.
        horizontalScroll = root.findViewById(R.id.horizontalScroll);
        categoryStrip = root.findViewById(R.id.categoryStrip);
        speakerList = root.findViewById(R.id.speakerList);
        setRootTag(root);
    }
}
