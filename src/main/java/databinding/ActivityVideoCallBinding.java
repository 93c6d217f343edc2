package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/** Binding of the video call screen: the button that opens the table's chat. */
public class ActivityVideoCallBinding extends PlainBinding {
    public final View btnChat;

    public ActivityVideoCallBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        btnChat = root.findViewById(R.id.btnChat);
        setRootTag(root);
    }
}
