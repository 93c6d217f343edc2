/*
 * Calls loadMore on the fragment on any scroll, in either direction, unless isLoadingMore is
 * already set.
 */
package app.chat

import app.callbacks.ScrollCallback

class ScrollListener(
    val fragment: QnaListFragment,
) : ScrollCallback {
    override fun onScroll(down: Boolean) {
        if (!fragment.isLoadingMore) {
            println("Scrolling when one item")
            fragment.loadMore()
        }
    }
}
