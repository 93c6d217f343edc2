package app.exhibitor

import androidx.fragment.app.Fragment
import com.torritra.models.exhibitorcentral.ExhibitorResponse

/** The exhibitor's profile in exhibitor central, with the members the shared observers use. */
abstract class ExhibitorProfileFragment : Fragment() {
    abstract var exhibitorResponse: ExhibitorResponse
    abstract var isLoaded: Boolean
}
