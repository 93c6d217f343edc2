/*
 * Loads one post by its id and the signed-in user's id, then fills the author, description, like
 * count and poll from the answer. It also keeps the user's navigation answer. show fills the text
 * views and hands the item to showPoll, which rebuilds the option rows from scratch, so
 * onPollVoted can call it again with the server's newer counts. Each option row gets a
 * ClickDispatcher built from this activity, the item and the option's index.
 */
package com.torritra.ui.activity.feed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import app.ui.clicks.ClickDispatcher
import app.utils.AppPreferences
import app.utils.AppUtils
import base.InjectedActivity
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import fragments.ReactionsBottomSheetFragment

/** A post (extra FEED_ID) with its poll, whose options take a vote, and its reactions. */
class FeedDetailActivity : InjectedActivity() {
    var navigateCallResponse: NavigateCallResponse? = null

    /** Whether the poll vote's answer is observed yet: once per screen. */
    var isPollVoteObserved = false
    private val feedModel: FeedViewModel by viewModels()
    private val navigationCallViewModel: NavigationCallViewModel by viewModels()

    fun getFeedViewModel(): FeedViewModel = feedModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feed_detail)
        // The navigation answer is only stored here; a failed call leaves it null.
        navigationCallViewModel.navigateResponse.observe(this) { navigateCallResponse = it.success?.data }
        navigationCallViewModel.loadNavigation()
        // An error shows through AppUtils.showError; a success without data shows nothing.
        feedModel.feedResponse.observe(this) { if (it.error != null) AppUtils.showError(this, it.error, "") else it.success?.data?.let(::show) }
        // A missing FEED_ID or stored user id is sent as an empty string, not skipped.
        feedModel.loadFeed(intent.getStringExtra("FEED_ID").orEmpty(),
            AppPreferences.getInstance(this)?.getString("LoggedInUSerMongoId", "").orEmpty())
    }

    private fun show(item: FeedsItem) {
        findViewById<TextView>(R.id.tvAuthor).text = item.userId?.name
        findViewById<TextView>(R.id.tvDescription).text = item.description
        findViewById<TextView>(R.id.tvLikeCount).apply {
            text = getString(R.string.LIKES_COUNT, item.likeCount ?: 0)
            setOnClickListener {
                // The sheet opens only for a count above zero; a null count is treated as 0.
                if ((item.likeCount ?: 0) > 0) ReactionsBottomSheetFragment.newInstance(item.getId().orEmpty())
                    .show(supportFragmentManager, ReactionsBottomSheetFragment.TAG)
            }
        }
        showPoll(item)
    }

    private fun showPoll(item: FeedsItem) {
        val options = findViewById<LinearLayout>(R.id.pollOptions)
        // Clears the old rows first, so showing a 3-option poll again after a vote leaves 3 rows,
        // not 6.
        options.removeAllViews()
        item.getOption()?.forEachIndexed { index, option ->
            options.addView(TextView(this).apply {
                text = getString(R.string.POLL_OPTION_VOTES, option.name, option.voteCount ?: 0)
                setOnClickListener(ClickDispatcher(this@FeedDetailActivity, item, index))
            })
        }
        // Hidden when the option list is null or empty.
        options.visibility = if (item.getOption().isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** Shows the poll of [feedsItem] as the server now counts it, in [result]. */
    fun onPollVoted(feedsItem: FeedsItem, result: FeedsItem?) {
        // A null result keeps the poll as it was shown.
        showPoll(result ?: feedsItem)
    }
}
