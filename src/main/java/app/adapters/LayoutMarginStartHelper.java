/*
 * Sets the start margin of a `RelativeLayout` parameter set, converting a dp value to pixels
 * through `AppUtils.dpToPx` with the context's resources.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class LayoutMarginStartHelper {
    public static void applyStartMargin(Context context, String expression, AppUtils appUtils, int dp, RelativeLayout.LayoutParams layoutParams) {
        Resources resources = context.getResources();
        // `expression` is only the message that Kotlin's null check throws with if
        // `getResources()` returns null.
        Intrinsics.checkNotNullExpressionValue(resources, expression);
        // The start margin follows layout direction, so in a right-to-left layout it lands on the
        // right side.
        layoutParams.setMarginStart(appUtils.dpToPx(resources, dp));
    }
}
