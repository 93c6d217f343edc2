/*
 * Re-enables a stored view when a popup window is dismissed; every value of kind, including values
 * other than 0 and 1, reaches a branch that calls setEnabled(true).
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.PopupWindow;

public final class DismissEnableListener implements PopupWindow.OnDismissListener {
    /**
     * Chooses a branch in onDismiss; each branch has the same effect.
     */
    public final int kind;
    public final View v;

    public DismissEnableListener(final View v, final int kind) {
        this.kind = kind;
        this.v = v;
    }

    @Override
    public final void onDismiss() {
        switch(kind) {
            case 0: {
                v.setEnabled(true);
                break;
            }
            case 1: {
                v.setEnabled(true);
                break;
            }
            default: {
                v.setEnabled(true);
            }
        }
    }
}
