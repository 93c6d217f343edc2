package composer

import com.giphy.sdk.ui.views.GiphyDialogFragment

/** Told of the gif picked for a comment. */
class GifSelectionListener(val fragment: GifCommentFragment) : GiphyDialogFragment.GifSelectionListener
