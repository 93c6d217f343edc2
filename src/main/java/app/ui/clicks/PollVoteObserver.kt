package app.ui.clicks

import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.ui.activity.feed.FeedDetailActivity

/** The answer to a poll vote on the post screen ([kind] 2): the poll's new count, or the error. */
class PollVoteObserver(
    private val feedsItem: FeedsItem,
    private val activity: FeedDetailActivity,
    val kind: Int
) : Observer<CommonResponse<FeedsItem>?> {

    override fun onChanged(response: CommonResponse<FeedsItem>?) {
        if (response?.error != null) {
            AppUtils.showError(activity, response.error, "")
        } else if (response != null) {
            activity.onPollVoted(feedsItem, response.success?.data)
        }
    }
}
