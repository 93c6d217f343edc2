package app.chat

import com.giphy.sdk.ui.views.GiphyDialogFragment

/** Told of the gif picked for a chat message. */
class GifSelectionListener(val fragment: LoungeChatFragment) : GiphyDialogFragment.GifSelectionListener
