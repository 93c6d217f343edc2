// Stand-in for the Giphy UI SDK (not served): the gif picker dialog; with no Giphy service it offers no gifs.
package com.giphy.sdk.ui.views

import androidx.fragment.app.DialogFragment
import com.giphy.sdk.ui.GPHSettings

class GiphyDialogFragment : DialogFragment() {

    var gifSelectionListener: GifSelectionListener? = null

    var settings = GPHSettings()
        private set

    /** Told of the gif picked; the stand-in has none to pick. */
    interface GifSelectionListener

    companion object {
        @JvmStatic
        fun newInstance(settings: GPHSettings) = GiphyDialogFragment().also { it.settings = settings }
    }
}
