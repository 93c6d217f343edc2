package app.onboarding

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.ProfileSettingResponse

/** The industries page of the profile, with the members the shared observers use. */
abstract class IndustryFragment : Fragment() {
    abstract val binding: Binding
    abstract var profileSettings: ProfileSettingResponse?
    abstract val industries: List<IndustryItem?>

    interface Binding {
        val progressBar: View
        val industryList: RecyclerView
    }
}
