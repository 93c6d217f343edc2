/*
 * Returns the data held by a response's success part, throwing NullPointerException when the
 * response has no success object; the data itself is returned unchecked.
 */
package app.callbacks;

import com.torritra.models.common.CommonResponse;
import com.torritra.models.common.Success;

import kotlin.jvm.internal.Intrinsics;

public final class SuccessDataExtractor {
    public static Object getSuccessData(CommonResponse commonResponse) {
        Success success = commonResponse.getSuccess();
        Intrinsics.checkNotNull(success);
        return success.getData();
    }
}
