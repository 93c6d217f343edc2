package app.callbacks;

import com.torritra.models.common.CommonResponse;

import utils.AppUtils;

public final class ErrorDialogHelper {
    public static void showError(CommonResponse commonResponse, AppUtils appUtils, androidx.fragment.app.o_2 host,
            com.torritra.models.error.Error error) {
        // String.valueOf turns a null message into the text "null". A null error part throws
        // NullPointerException.
        appUtils.handleError(host, error, String.valueOf(commonResponse.getError().getMessage()));
    }
}
