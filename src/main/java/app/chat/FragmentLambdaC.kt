/*
 * Wraps one Fragment as a no-argument function returning that same instance on every call.
 */
package app.chat

import androidx.fragment.app.Fragment

class FragmentLambdaC(val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
