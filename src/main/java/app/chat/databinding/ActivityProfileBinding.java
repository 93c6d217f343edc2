/*
 * Holds the activity_profile layout's profile container and progress view, found by id under the
 * root.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of activity_profile: the profile pages' container and the loading indicator. */
public class ActivityProfileBinding extends PlainBinding {
    public final FrameLayout frmProfileContainer;
    public final View progress;

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // findViewById gives null when the layout lacks the id.
        frmProfileContainer = root.findViewById(R.id.frmProfileContainer);
        progress = root.findViewById(R.id.progress);
        setRootTag(root);
    }
}
