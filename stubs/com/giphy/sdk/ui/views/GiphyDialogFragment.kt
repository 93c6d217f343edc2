// Stand-in for the Giphy UI SDK (not served): the gif picker dialog; with no Giphy service it lists the gifs
// that whoever runs the app puts in [GiphyDialogFragment.gifs], and tells its listener of the one tapped.
package com.giphy.sdk.ui.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import com.giphy.sdk.core.models.Media
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {

    var gifSelectionListener: GifSelectionListener? = null

    var settings = GPHSettings()
        private set

    /** One view per gif; a tap on one picks it and closes the picker. */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            orientation = LinearLayout.VERTICAL
            for (media in gifs) addView(GPHMediaView(context, null).apply {
                setMedia(media)
                setOnClickListener {
                    gifSelectionListener?.onGifSelected(media, null, settings.selectedContentType)
                    dismiss()
                }
            })
        }

    /** Told of the gif picked. */
    interface GifSelectionListener {
        fun onGifSelected(media: Media, searchTerm: String?, selectedContentType: GPHContentType)
    }

    companion object {
        /** The gifs the picker offers. */
        @JvmField
        var gifs: List<Media> = emptyList()

        @JvmStatic
        fun newInstance(settings: GPHSettings) = GiphyDialogFragment().also { it.settings = settings }
    }
}
