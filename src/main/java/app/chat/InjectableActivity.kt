package app.chat

import android.widget.TextView

/** The questions of a session, sorted Recent or Most upvoted, loaded page by page; its screen is the Q&A area's. */
abstract class InjectableActivity : BaseHiltFragment() {
    abstract val binding: Binding

    abstract var sortOption: Int
    abstract var page: Int
    abstract var count: Int
    abstract val isLoadingMore: Boolean

    /** The screen hosting the list ("SessionDetailActivity" or another). */
    abstract val sourceActivity: String?

    abstract fun loadMore()
    abstract fun loadFirstPage()
    abstract fun loadSortedData()

    class Binding(@JvmField val tvSortBy: TextView)
}
