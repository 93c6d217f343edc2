/*
 * Returns the message of a response's error, throwing NullPointerException if the error object or
 * its message is null.
 */
package app.callbacks;

import com.torritra.models.common.CommonResponse;

import kotlin.jvm.internal.Intrinsics;

public final class ErrorMessageExtractor {
    public static String getErrorMessage(CommonResponse commonResponse) {
        String message = commonResponse.getError().getMessage();
        Intrinsics.checkNotNull(message);
        return message;
    }
}
