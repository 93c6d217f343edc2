package com.torritra.ui.activity.feed

import androidx.appcompat.app.AppCompatActivity
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.feed.FeedViewModel

/** A post and its poll, with the members the shared click handlers use; its screen is the feed area's. */
abstract class FeedDetailActivity : AppCompatActivity() {
    abstract val navigateCallResponse: NavigateCallResponse?

    /** Whether the poll vote's answer is observed yet: once per screen. */
    var isPollVoteObserved = false

    abstract fun getFeedViewModel(): FeedViewModel

    /** Shows the poll of [feedsItem] as the server now counts it, in [result]. */
    abstract fun onPollVoted(feedsItem: FeedsItem, result: FeedsItem?)
}
