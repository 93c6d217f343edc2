/*
 * Looks up a speaker row's name text and bookmark icon by id once, when the row's binding is
 * built, and tags the root with the binding; it binds no data, so a rebind only clears the pending
 * flag.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of speaker_item: a speaker row, its name and its bookmark icon. */
public class SpeakerItemBinding extends PlainBinding {
    public final TextView tvSpeakerName;
    public final ImageView bookmarkIcon;

    public SpeakerItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvSpeakerName = root.findViewById(R.id.tvSpeakerName);
        bookmarkIcon = root.findViewById(R.id.bookmarkIcon);
        setRootTag(root);
    }
}
