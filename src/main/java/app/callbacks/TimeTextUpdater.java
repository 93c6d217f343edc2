/*
 * Sets a text view's text to the value held in a shared object reference at the moment run
 * executes, so other code can change that value until then. Every type code produces the same
 * update, and run must execute on the UI thread.
 */
package app.callbacks;

import android.widget.TextView;

import kotlin.jvm.internal.Ref;

public final class TimeTextUpdater implements Runnable {

    public final int type;
    public final TextView textView;
    public final Ref.ObjectRef time;

    public TimeTextUpdater(TextView textView, Ref.ObjectRef time, int type) {
        this.type = type;
        this.textView = textView;
        this.time = time;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                // The element is cast to CharSequence, so a value that is not text throws
                // ClassCastException.
                textView.setText((CharSequence) time.element);
                break;
            case 1:
                textView.setText((CharSequence) time.element);
                break;
            case 2:
                textView.setText((CharSequence) time.element);
                break;
            default:
                textView.setText((CharSequence) time.element);
                break;
        }
    }
}
