package fragments

/** Who liked a post (adapters.LikedByAdapter's rows). */
abstract class LikedByBottomSheetFragment : BookmarkingSheetFragment()
