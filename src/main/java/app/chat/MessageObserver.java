package app.chat;

import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import app.utils.AppUtils;
import kotlin.jvm.internal.Intrinsics;

/**
 * Observer for SortFragment responses. Both branches expect a CommonResponse and differ only in
 * the screenMode check.
 */
public final class MessageObserver implements Observer<Object> {
    public final int kind;
    public final SortFragment owner;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                Fragment fragment = this.owner;
                CommonResponse commonResponse = (CommonResponse) obj;
                // A success with a non-empty message shows a short Toast. A null or empty message shows nothing.
                if (commonResponse.getError() == null) {
                    Success success = commonResponse.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success2 = commonResponse.getSuccess();
                        String message2 = success2 == null ? null : success2.getMessage();
                        Intrinsics.checkNotNull(message2);
                        if (message2.length() > 0) {
                            FragmentActivity requireActivity = fragment.requireActivity();
                            Success success3 = commonResponse.getSuccess();
                            String str = success3 == null ? null : success3.getMessage();
                            Intrinsics.checkNotNull(str);
                            // The message is read again, and the Toast appears only if this fresh
                            // read is also non-empty.
                            if (str.length() > 0) {
                                Toast.makeText(requireActivity, str, Toast.LENGTH_SHORT).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                // An error message is shown through AppUtils.showMessage over the activity's decor
                // view, in both branches.
                String message5 = commonResponse.getError().getMessage();
                Intrinsics.checkNotNull(message5);
                AppUtils appUtils = AppUtils.INSTANCE;
                FragmentActivity requireActivity2 = fragment.requireActivity();
                appUtils.showSnackbar(requireActivity2, message5, (ViewGroup) fragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
            default:
                SortFragment sortFragment = this.owner;
                CommonResponse commonResponse2 = (CommonResponse) obj;
                if (commonResponse2.getError() == null) {
                    Success success = commonResponse2.getSuccess();
                    if ((success == null ? null : success.getMessage()) != null) {
                        Success success2 = commonResponse2.getSuccess();
                        String message7 = success2 == null ? null : success2.getMessage();
                        Intrinsics.checkNotNull(message7);
                        // In screenMode 4 success messages are suppressed. Error messages below
                        // are still shown in every mode.
                        if (message7.length() <= 0 || sortFragment.screenMode == 4) {
                            return;
                        }
                        FragmentActivity requireActivity3 = sortFragment.requireActivity();
                        Success success3 = commonResponse2.getSuccess();
                        String str2 = success3 == null ? null : success3.getMessage();
                        Intrinsics.checkNotNull(str2);
                        if (str2.length() > 0) {
                            Toast.makeText(requireActivity3, str2, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        return;
                    }
                    return;
                }
                String message9 = commonResponse2.getError().getMessage();
                Intrinsics.checkNotNull(message9);
                AppUtils appUtils2 = AppUtils.INSTANCE;
                FragmentActivity requireActivity4 = sortFragment.requireActivity();
                // Same error path as kind 0; screenMode has no effect here.
                appUtils2.showSnackbar(requireActivity4, message9, (ViewGroup) sortFragment.requireActivity().getWindow().getDecorView(), 3000);
                return;
        }
    }

    public MessageObserver(SortFragment sortFragment, int kind) {
        this.kind = kind;
        this.owner = sortFragment;
    }
}
