package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import io.reactivex.Single
import network.ApiService

/** A post's poll: sends the user's vote, answered with the post as it then stands. */
class FeedRepository(private val api: ApiService) {

    fun votePoll(request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>> = api.votePoll(request)
}
