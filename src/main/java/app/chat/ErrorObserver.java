/*
 * Shows errors from a LiveData stream on the owning detail fragment, with the kind chosen at
 * construction.
 */
package app.chat;

import androidx.lifecycle.Observer;

import app.utils.AppUtils;
import com.torritra.models.error.Error;

public final class ErrorObserver implements Observer {
    /**
     * Selects the branch in onChanged: 0 means show the error only, and any other value also sets
     * the owner's errorReceived flag.
     */
    public final int kind;
    public final DetailFragment owner;

    public ErrorObserver(DetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object obj) {
        // kind 0 shows the error with its message; any other kind records the error before showing it
        switch (kind) {
            case 0: {
                Error error = (Error) obj;
                if (error != null) {
                    String message = error.getMessage();
                    // A null message becomes an empty string before showError is called.
                    if (message == null) {
                        message = "";
                    }
                    AppUtils.INSTANCE.showError(owner.requireActivity(), error, message);
                    return;
                }
                return;
            }
            default: {
                Error error = (Error) obj;
                // Set before the null check, so even a null value marks the error as received.
                owner.errorReceived = true;
                if (error != null) {
                    AppUtils.INSTANCE.showError(owner.requireActivity(), error, "", false);
                    return;
                }
                return;
            }
        }
    }
}
