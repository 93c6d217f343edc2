/*
 * Delayed `Runnable` that turns a view's enabled state back on, ending the short tap lockout that
 * the profile-image click handlers set on the main thread.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.torritra.utils.CircularImageView;


/**
 * Re-enables a profile image. Both modes do the same.
 */
public final class ImageEnableRunnable implements Runnable {
    public final int mode;
    /**
     * Typed as `View`, so any view can be handed in, not only a `CircularImageView`.
     */
    public final View imageView;

    public ImageEnableRunnable(View circularImageView, int mode) {
        this.mode = mode;
        this.imageView = circularImageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.imageView.setEnabled(true);
                return;
            default:
                this.imageView.setEnabled(true);
                return;
        }
    }
}
