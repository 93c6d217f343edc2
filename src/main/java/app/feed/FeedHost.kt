package app.feed

import com.torritra.models.feeds.FeedsItem
import com.torritra.theme.views.CustomThemeImageView

/** What a post's row asks of the feed screen: its likes, a like, and its options menu. */
interface FeedHost {
    fun openLikes(feedsItem: FeedsItem)

    fun onLikeClicked(feedsItem: FeedsItem)

    fun onOptionsClicked(anchor: CustomThemeImageView, position: Int, feedsItem: FeedsItem)
}
