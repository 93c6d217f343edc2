/*
 * Shows an error for a host activity through the app utilities, using the response's error message
 * as the text; String.valueOf turns a null message into "null", and a missing error object throws
 * NullPointerException.
 */
package app.callbacks;

import com.torritra.models.common.CommonResponse;

import app.utils.AppUtils;

public final class ErrorDialogHelper {
    public static void showResponseError(CommonResponse commonResponse, AppUtils appUtils, androidx.fragment.app.FragmentActivity host,
            com.torritra.models.error.Error error) {
        appUtils.showError(host, error, String.valueOf(commonResponse.getError().getMessage()));
    }
}
