package composer

import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import sheets.CommentBottomSheetFragment

/** Told of the gif picked for a comment: the comments it sits in post it, by its id, as the comment box does. */
class GifSelectionListener(val fragment: GifCommentFragment) : GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        (fragment.parentFragment as? CommentBottomSheetFragment.CommentCallback)?.onSubmit(media.id)
    }
}
