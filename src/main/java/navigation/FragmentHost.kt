package navigation

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.torritra.common.AppFragmentState

/** Shows a screen's pages by state, one at a time. */
interface FragmentHost {
    fun getCurrentFragment(): Fragment?

    fun navigate(state: AppFragmentState, bundle: Bundle?, addToBackStack: Boolean)
}
