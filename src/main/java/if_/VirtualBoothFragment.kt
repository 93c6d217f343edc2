package if_

import androidx.fragment.app.Fragment
import app.chat.databinding.FragmentVirtualBoothViewMoreBinding

/** A booth's "view more" page, with the member the shared runnables use; its screen is the booths area's. */
abstract class VirtualBoothFragment : Fragment() {
    @JvmField
    var binding: FragmentVirtualBoothViewMoreBinding? = null
}
