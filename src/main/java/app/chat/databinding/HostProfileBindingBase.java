/*
 * Gives a subclass binding one field for the host's circular picture, stored as passed after the
 * superclass has been set up.
 */
package app.chat.databinding;

import android.view.View;

import com.torritra.utils.CircularImageView;

public abstract class HostProfileBindingBase extends PlainBinding {

    public final CircularImageView imgHost;

    protected HostProfileBindingBase(Object bindingComponent, View root, int localFieldCount, CircularImageView imgHost) {
        super(bindingComponent, root, localFieldCount);
        this.imgHost = imgHost;
    }
}
