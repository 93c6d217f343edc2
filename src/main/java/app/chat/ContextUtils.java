package app.chat;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

public final class ContextUtils {
    /**
     * Checks the activity against its expression string, then returns the fragment's context after
     * checking it the same way.
     */
    public static Context requireContext(FragmentActivity activity, String activityExpression, ReceptionFragment receptionFragment, String contextExpression) {
        ma.b_2.h(activity, activityExpression);
        Context contextRequireContext = receptionFragment.requireContext();
        ma.b_2.h(contextRequireContext, contextExpression);
        return contextRequireContext;
    }
}
