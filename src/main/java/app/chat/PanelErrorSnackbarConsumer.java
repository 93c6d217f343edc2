/*
 * Shows the SOMETHING_WENT_WRONG snackbar over DetailPanelFragment's activity for each received
 * value. Its three kind branches run identical steps, and the delivered Boolean is never read.
 */
package app.chat;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.torritra.agchemsummit2022.R;

import app.utils.AppUtils;

public final class PanelErrorSnackbarConsumer implements io.reactivex.functions.Consumer {

    /**
     * 0, 1 and every other value lead to the same snackbar.
     */
    public final int kind;

    public final DetailPanelFragment owner;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                // The cast still runs, so a value of another type throws ClassCastException; null
                // passes.
                Boolean bool = (Boolean) obj;
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                // The parent passed is the activity window's decor view. requireActivity throws
                // IllegalStateException when the fragment is detached.
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
            case 1: {
                Fragment fragment = this.owner;
                Boolean bool = (Boolean) obj;
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
            default: {
                Fragment fragment = this.owner;
                Boolean bool = (Boolean) obj;
                String message = fragment.getString(R.string.SOMETHING_WENT_WRONG);
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), message, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
        }
    }

    public PanelErrorSnackbarConsumer(DetailPanelFragment detailPanel, int kind) {
        this.kind = kind;
        this.owner = detailPanel;
    }
}
