/*
 * Sets the end margin of a `RelativeLayout` parameter set, converting a dp value to pixels through
 * `AppUtils.dpToPx` with the context's resources.
 */
package app.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.widget.RelativeLayout;

import kotlin.jvm.internal.Intrinsics;

import app.utils.AppUtils;

public final class LayoutMarginEndHelper {
    public static void applyEndMargin(Context context, String expression, AppUtils appUtils, int dp, RelativeLayout.LayoutParams layoutParams) {
        Resources resources = context.getResources();
        // `expression` is the text Kotlin's null check reports when `getResources()` returns null.
        Intrinsics.checkNotNullExpressionValue(resources, expression);
        // The end margin follows layout direction, so in a right-to-left layout it lands on the
        // left side.
        layoutParams.setMarginEnd(appUtils.dpToPx(resources, dp));
    }
}
