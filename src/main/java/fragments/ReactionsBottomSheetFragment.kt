package fragments

import adapters.ReactionsAdapter
import android.os.Bundle

/** Who reacted to a post, with their reaction (adapters.ReactionsAdapter's rows): chat with them or bookmark them. */
class ReactionsBottomSheetFragment : BookmarkingSheetFragment() {
    override fun adapter() = ReactionsAdapter(requireContext(), items, this)

    companion object {
        const val TAG = "ReactionsBottomSheetFragment"

        fun newInstance(feedId: String) = ReactionsBottomSheetFragment().apply { arguments = Bundle().apply { putString("feedId", feedId) } }
    }
}
