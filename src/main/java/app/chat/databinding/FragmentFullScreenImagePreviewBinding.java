/*
 * Finds the four views of the full-screen image preview in one constructor pass and keeps them in
 * final fields; setting the picture, title or close action is up to whoever holds the binding.
 */
package app.chat.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.torritra.agchemsummit2022.R;

/** Binding of fragment_full_screen_image_preview: the title, the close button, the picture and its name. */
public class FragmentFullScreenImagePreviewBinding extends PlainBinding {
    public final TextView tvTitle;
    public final ImageView ivClose;
    public final ImageView ivImage;
    public final TextView tvImageName;

    public FragmentFullScreenImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        tvTitle = root.findViewById(R.id.tvTitle);
        ivClose = root.findViewById(R.id.ivClose);
        ivImage = root.findViewById(R.id.ivImage);
        tvImageName = root.findViewById(R.id.tvImageName);
        setRootTag(root);
    }
}
