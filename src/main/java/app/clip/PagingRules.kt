package app.clip

/** Rules shared by the list screens. */
object PagingRules {
    /** A list pages only once it knows what it lists: a list without a type loads one page. */
    @JvmStatic
    fun canLoadMore(type: String?): Boolean = !type.isNullOrEmpty()
}
