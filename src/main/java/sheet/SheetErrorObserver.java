/*
 * Observes error emissions for the notification bottom sheet, with kind choosing the handling.
 * Kind 0 shows any non-null error on the host activity; every other kind first ends loading by
 * clearing isLoading and hiding the progress view, then shows the error only while the sheet is
 * added.
 */
package sheet;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import app.chat.databinding.SheetBinding;

import kotlin.jvm.internal.Intrinsics;
import app.utils.AppUtils;

public final class SheetErrorObserver implements Observer {
    public final int kind;
    public final NotificationBottomSheet sheet;

    public SheetErrorObserver(NotificationBottomSheet notificationBottomSheet, int kind) {
        this.kind = kind;
        this.sheet = notificationBottomSheet;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                NotificationBottomSheet notificationBottomSheet = this.sheet;
                com.torritra.models.error.Error error = (com.torritra.models.error.Error) obj;
                if (error != null) {
                    // requireActivity throws IllegalStateException if the sheet is detached, and
                    // unlike the other branch no isAdded check guards this call.
                    FragmentActivity activity = notificationBottomSheet.requireActivity();
                    AppUtils.INSTANCE.showError(activity, error, "", false);
                    return;
                }
                return;
            default:
                NotificationBottomSheet notificationBottomSheet2 = this.sheet;
                com.torritra.models.error.Error error2 = (com.torritra.models.error.Error) obj;
                notificationBottomSheet2.isLoading = false;
                SheetBinding sheetBinding = notificationBottomSheet2.layoutBottomSheetBinding;
                // An unset binding throws UninitializedPropertyAccessException, so this branch
                // needs the sheet's view binding assigned first.
                if (sheetBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("layoutBottomSheetBinding");
                    throw null;
                }
                sheetBinding.progressView.setVisibility(8);
                // isAdded guards requireActivity, which would otherwise throw once the sheet is
                // detached.
                if (error2 != null && notificationBottomSheet2.isAdded()) {
                    FragmentActivity activity2 = notificationBottomSheet2.requireActivity();
                    AppUtils.INSTANCE.showError(activity2, error2, "", false);
                    return;
                }
                return;
        }
    }
}
