package app.onboarding

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.torritra.models.onboarding.ProfileSettingResponse

/** The social links page of the profile, with the members the shared observers and watchers use. */
abstract class ProfileSettingFragment : Fragment() {
    abstract val binding: Binding
    abstract var profileSettings: ProfileSettingResponse?

    interface Binding {
        val progressBar: View
        val fieldContainer: ViewGroup
    }
}
