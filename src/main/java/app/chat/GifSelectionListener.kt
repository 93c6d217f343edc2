package app.chat

import android.view.View
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment

/** Told of the gif picked for a chat message: it shows in the preview, and send sends it. */
class GifSelectionListener(val fragment: LoungeChatFragment) : GiphyDialogFragment.GifSelectionListener {
    override fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType) {
        fragment.binding.gifView.setMedia(media)
        fragment.binding.gifPreviewLayout.visibility = View.VISIBLE
        fragment.binding.ivSend.visibility = View.VISIBLE
    }
}
