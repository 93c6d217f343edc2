package fragments

/** Who reacted to a post (adapters.ReactionsAdapter's rows). */
abstract class ReactionsBottomSheetFragment : BookmarkingSheetFragment()
