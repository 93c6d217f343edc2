/*
 * Gets a fragment's context through requireContext, which throws when the fragment is not
 * attached, then asserts it is non-null, using name in the error.
 */
package app.callbacks;

import android.content.Context;

import app.onboarding.BaseFragment;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentContextHelper {
    public static Context requireContextOf(BaseFragment baseFragment, String name, String name2) {
        Context requireContext = baseFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, name);
        return requireContext;
    }
}
