/*
 * Shows the outcome of a CommonResponse for a SortFragment: a success message as a short Toast, an
 * error message as a Snackbar. kind picks the branch. Case 0 toasts any non-empty success message.
 * The default case does the same, but not while the owner's screenMode is 4.
 */
package app.chat;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MessageObserver implements Observer<Object> {
    /**
     * Fixed at construction; 0 runs the first case, and any other value runs the default case.
     */
    public final int kind;
    public final SortFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0: {
                Fragment fragment = this.owner;
                // Any update that is not a CommonResponse makes this cast throw
                // ClassCastException.
                CommonResponse commonResponse = (CommonResponse) obj;
                // A success with a non-empty message shows a short Toast. A null or empty message
                // shows nothing.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success2 = commonResponse.getSuccess();
                        String message = success2 == null ? null : success2.getMessage();
                        Intrinsics.checkNotNull(message);
                        if (message.length() > 0) {
                            Success success3 = commonResponse.getSuccess();
                            // The message is read again from the response and checked once more
                            // before it is shown.
                            String rereadMessage = success3 == null ? null : success3.getMessage();
                            Intrinsics.checkNotNull(rereadMessage);
                            if (rereadMessage.length() > 0) {
                                Toast.makeText(fragment.requireActivity(), rereadMessage, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // An error message is shown through AppUtils.showSnackbar over the activity's decor
                // view, in both branches.
                String errorMessage = commonResponse.getError().getMessage();
                // A null error message throws here, so nothing is shown for such an error.
                Intrinsics.checkNotNull(errorMessage);
                AppUtils.INSTANCE.showSnackbar(fragment.requireActivity(), errorMessage, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
            default: {
                // Uses the SortFragment type because this branch reads its screenMode.
                SortFragment sortFragment = this.owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success2 = commonResponse.getSuccess();
                        String message = success2 == null ? null : success2.getMessage();
                        Intrinsics.checkNotNull(message);
                        // Example: message "Saved" with screenMode 4 returns here with no Toast,
                        // while screenMode 2 goes on to show it; an empty message also returns
                        // here.
                        if (message.length() <= 0 || sortFragment.screenMode == 4) {
                            return;
                        }
                        Success success3 = commonResponse.getSuccess();
                        String rereadMessage = success3 == null ? null : success3.getMessage();
                        Intrinsics.checkNotNull(rereadMessage);
                        if (rereadMessage.length() > 0) {
                            Toast.makeText(sortFragment.requireActivity(), rereadMessage, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                // Error handling matches case 0, and screenMode plays no part in it.
                String errorMessage = commonResponse.getError().getMessage();
                Intrinsics.checkNotNull(errorMessage);
                AppUtils.INSTANCE.showSnackbar(sortFragment.requireActivity(), errorMessage, (ViewGroup) sortFragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            }
        }
    }

    public MessageObserver(SortFragment sortFragment, int kind) {
        this.kind = kind;
        this.owner = sortFragment;
    }
}
