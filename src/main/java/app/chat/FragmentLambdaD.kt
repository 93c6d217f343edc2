package app.chat

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

/**
 * Always returns the fragment captured at construction, never a fresh lookup.
 */
class FragmentLambdaD(val fragment: Fragment) : Lambda<Fragment>(0), () -> Fragment {
    override fun invoke(): Fragment = fragment
}
