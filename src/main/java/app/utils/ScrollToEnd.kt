package app.utils

import androidx.recyclerview.widget.RecyclerView

/** Runs [load] with the scroll's dy each time the list is scrolled and can go no further down: the paged lists' next page. */
fun RecyclerView.onScrolledToEnd(load: (dy: Int) -> Unit) = addOnScrollListener(object : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!recyclerView.canScrollVertically(1)) load(dy)
    }
})
