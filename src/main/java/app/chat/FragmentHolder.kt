/*
 * Wraps one fixed Fragment as a function that returns it on each call.
 */
package app.chat

import androidx.fragment.app.Fragment

class FragmentHolder(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
