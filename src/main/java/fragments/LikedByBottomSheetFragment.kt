package fragments

import adapters.LikedByAdapter
import android.os.Bundle

/** Who liked a post (adapters.LikedByAdapter's rows): chat with them or bookmark them. */
class LikedByBottomSheetFragment : BookmarkingSheetFragment() {
    override fun adapter() = LikedByAdapter(requireContext(), items, this)

    companion object {
        const val TAG = "LikedByBottomSheetFragment"

        fun newInstance(feedId: String) = LikedByBottomSheetFragment().apply { arguments = Bundle().apply { putString("feedId", feedId) } }
    }
}
