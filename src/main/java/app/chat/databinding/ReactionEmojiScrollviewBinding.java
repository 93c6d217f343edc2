package app.chat.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of the included layout reaction_emoji_scrollview: the row of a message's reaction chips. */
public class ReactionEmojiScrollviewBinding extends PlainBinding {
    public final LinearLayout reactionsContainer;

    public ReactionEmojiScrollviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        reactionsContainer = root.findViewById(R.id.reactionsContainer);
        setRootTag(root);
    }
}
