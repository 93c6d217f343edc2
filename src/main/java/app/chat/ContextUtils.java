/*
 * Returns the reception fragment's context after Intrinsics checks that both the activity and that
 * context are non-null, each check failing with its given expression string; the activity itself
 * is only checked.
 */
package app.chat;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ContextUtils {
    public static Context requireContext(FragmentActivity activity, String activityExpression, ReceptionFragment receptionFragment, String contextExpression) {
        Intrinsics.checkNotNullExpressionValue(activity, activityExpression);
        Context contextRequireContext = receptionFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(contextRequireContext, contextExpression);
        return contextRequireContext;
    }
}
