/*
 * Handles clicks for a SortFragment by mode: 0 opens the attendee list dialog when a login
 * response exists, and any other mode calls the owner's onActionClick.
 */
package app.chat;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.torritra.models.login.LoginResponse;

import app.reception.AttendeeListDialogFragment;

public final class SortFragmentClickListener implements View.OnClickListener {
    public final int mode;
    public final SortFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SortFragment sortFragment = this.owner;
                // Without a login response the click does nothing.
                if (sortFragment.loginResponse != null) {
                    Bundle bundle = new Bundle();
                    LoginResponse loginResponse = sortFragment.loginResponse;
                    // The logged-in user's id goes to the dialog under the key AttendeeId.
                    bundle.putString("AttendeeId", loginResponse == null ? null : loginResponse.getId());
                    AttendeeListDialogFragment dialog = AttendeeListDialogFragment.newInstance(0, SortFragment.class.getSimpleName(), "");
                    // The listener and arguments are set before show, so they are already in place
                    // when the dialog starts.
                    dialog.listener = new app.adapters.GroupChatMessageAdapter.AttendeeDialogListener();
                    dialog.setArguments(bundle);
                    FragmentManager supportFragmentManager = sortFragment.requireActivity().getSupportFragmentManager();
                    dialog.show(supportFragmentManager, AttendeeListDialogFragment.TAG);
                    // Disabling the button keeps a quick second tap from opening another dialog; a
                    // SortFragmentRunnable is posted to the main looper to run 500 ms later.
                    sortFragment.getBinding().attendeesButton.setEnabled(false);
                    new Handler(Looper.getMainLooper()).postDelayed(new SortFragmentRunnable(sortFragment, 0), 500L);
                    return;
                }
                return;
            default:
                this.owner.onActionClick();
                return;
        }
    }

    public SortFragmentClickListener(SortFragment sortFragment, int mode) {
        this.mode = mode;
        this.owner = sortFragment;
    }
}
