/*
 * Holds the views of the chat options popup, looked up once by id from the inflated root, and
 * offers inflate to build the binding from the popup_chat_options layout without a parent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.agchemsummit2022.R;

import app.chat.databinding.PlainBinding;

/** Binding of popup_chat_options: a chat's three option rows, each an icon and a label. */
public class PopupChatOptionsBinding extends PlainBinding {
    public final View layoutOptionOne;
    public final View layoutOptionTwo;
    public final View layoutOptionThree;
    public final ImageView ivOptionOne;
    public final ImageView ivOptionTwo;
    public final ImageView ivOptionThree;
    public final TextView tvOptionOne;
    public final TextView tvOptionTwo;
    public final TextView tvOptionThree;

    public PopupChatOptionsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById searches root and its descendants; an id missing from the layout leaves its
        // field null.
        layoutOptionOne = root.findViewById(R.id.layoutOptionOne);
        layoutOptionTwo = root.findViewById(R.id.layoutOptionTwo);
        layoutOptionThree = root.findViewById(R.id.layoutOptionThree);
        ivOptionOne = root.findViewById(R.id.ivOptionOne);
        ivOptionTwo = root.findViewById(R.id.ivOptionTwo);
        ivOptionThree = root.findViewById(R.id.ivOptionThree);
        tvOptionOne = root.findViewById(R.id.tvOptionOne);
        tvOptionTwo = root.findViewById(R.id.tvOptionTwo);
        tvOptionThree = root.findViewById(R.id.tvOptionThree);
        setRootTag(root);
    }

    public static PopupChatOptionsBinding inflate(LayoutInflater inflater) {
        // With no parent and attach false the layout is inflated standalone, as popup content
        // needs, and DataBindingUtil returns the binding registered for that layout, which this
        // method's return type must match.
        return DataBindingUtil.inflate(inflater, R.layout.popup_chat_options, null, false);
    }
}
