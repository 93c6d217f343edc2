/*
 * Holds the unpin popup's option row and its label, found by id in the constructor, and offers a
 * static inflate that builds the popup layout without a parent.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.torritra.agchemsummit2022.R;

/** Binding of popup_unpin: the pinned message's one option, unpin. */
public class PopupUnpinBinding extends PlainBinding {
    public final LinearLayout layoutOption;
    public final TextView txtOption;

    public PopupUnpinBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        layoutOption = root.findViewById(R.id.layoutOption);
        txtOption = root.findViewById(R.id.txtOption);
        setRootTag(root);
    }

    public static PopupUnpinBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the root comes back unattached, ready to be
        // set as a popup's content view.
        return DataBindingUtil.inflate(inflater, R.layout.popup_unpin, null, false);
    }
}
