package app.attr

import androidx.fragment.app.DialogFragment

/** A feed post's dialog, whose failed requests the shared observer shows; its form comes with the feed area's. */
abstract class FeedDialogFragment : DialogFragment()
