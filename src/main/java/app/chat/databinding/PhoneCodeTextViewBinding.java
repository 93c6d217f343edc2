/*
 * Holds typed references to the four views of a phone code row: a divider, an image, a container
 * and a label, set once in the constructor and final afterwards. inflate builds the row from
 * R.layout.phone_code_text_view with no parent and a null binding component, then casts the
 * result, so that layout's generated binding must extend this type.
 */
package app.chat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.torritra.agchemsummit2022.R;
import com.torritra.theme.views.CustomThemeDividerLine;
import com.torritra.theme.views.CustomThemeImageView;
import com.torritra.theme.views.CustomThemeTextView;

public abstract class PhoneCodeTextViewBinding extends ViewDataBinding {

    public final CustomThemeDividerLine divider;

    public final CustomThemeImageView image;

    public final RelativeLayout container;

    public final CustomThemeTextView label;

    public PhoneCodeTextViewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CustomThemeDividerLine divider
            , CustomThemeImageView image
            , RelativeLayout container
            , CustomThemeTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.image = image;
        this.container = container;
        this.label = label;
    }

    public static PhoneCodeTextViewBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent instance = androidx.databinding.DataBindingUtil.getDefaultComponent();
        // A null parent with attachToParent false means the caller must add the returned root view
        // to a container itself.
        return (PhoneCodeTextViewBinding) ViewDataBinding.inflateInternal(inflater, R.layout.phone_code_text_view, null, false, null);
    }

}
