package app.callbacks

/** Told when the list is scrolled, [down] or up. */
interface ScrollCallback {
    fun onScroll(down: Boolean)
}
