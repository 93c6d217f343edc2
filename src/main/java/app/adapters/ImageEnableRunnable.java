package app.adapters;

import android.view.View;
import android.widget.ImageView;

import com.torritra.utils.CircularImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Re-enables a profile image. Both modes do the same, but mode 0 first throws NullPointerException
 * if the image is null.
 */
public final class ImageEnableRunnable implements Runnable {
    public final int mode;
    public final View imageView;

    public ImageEnableRunnable(View circularImageView, int mode) {
        this.mode = mode;
        this.imageView = circularImageView;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                View imageView2 = this.imageView;
                Intrinsics.checkNotNullParameter(imageView2, "$imgProfile");
                imageView2.setEnabled(true);
                return;
            default:
                this.imageView.setEnabled(true);
                return;
        }
    }
}
