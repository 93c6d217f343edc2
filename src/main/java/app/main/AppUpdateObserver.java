/*
 * Shows UpdateDialogFragment over MainActivity when a response reports an available update, and
 * ignores every other response.
 */
package app.main;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import com.torritra.models.appupdate.AppUpdateResponse;
import com.torritra.models.common.CommonResponse;
import com.torritra.ui.activity.main.MainActivity;

import java.util.Objects;

import app.reception.UpdateDialogFragment;

/** The main screen's answers; kind 1 is the app-update check, which offers the update when there is one. */
public final class AppUpdateObserver implements Observer<CommonResponse<AppUpdateResponse>> {
    public final MainActivity activity;
    public final int kind;

    public AppUpdateObserver(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onChanged(CommonResponse<AppUpdateResponse> response) {
        // The data counts only when there is no error and there is a success body; in any other
        // case the call ends.
        AppUpdateResponse update = response.getError() == null && response.getSuccess() != null ? response.getSuccess().getData() : null;
        // Boolean.TRUE.equals treats a null availability flag as no update.
        if (update == null || !Boolean.TRUE.equals(update.isUpateAvailable())) {
            return;
        }
        // Null texts become empty strings, and a null compulsory flag becomes false.
        DialogFragment dialog = UpdateDialogFragment.newInstance(true, Objects.toString(update.getButtonTitle(), ""),
                Objects.toString(update.getMessage(), ""), Boolean.TRUE.equals(update.getCompulsory()), Objects.toString(update.getLink(), ""));
        // Back presses and outside taps cannot close it.
        dialog.setCancelable(false);
        dialog.show(activity.getSupportFragmentManager(), UpdateDialogFragment.TAG);
    }
}
