/*
 * Exposes the feed's ApiService calls as Singles with no error handling, so each failure reaches
 * the subscriber's onError. Calls that take ids or a page pass them straight to the API; calls
 * that post data first wrap a map with the private request helper.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.feeds.TemplateVo
import io.reactivex.Single
import network.ApiService

/** The community feed's posts, likes, reports, link previews, templates and comments, and a post's poll. */
class FeedRepository(private val api: ApiService) {

    fun votePoll(request: Request<FeedRequest>): Single<CommonResponse<FeedsItem>> = api.votePoll(request)

    fun feeds(page: Int, userId: String): Single<CommonResponse<FeedResponse>> = api.feeds(page, userId)

    fun feed(id: String, userId: String): Single<CommonResponse<FeedsItem>> = api.feedDetail(id, userId)

    fun like(data: Map<String, Any?>): Single<CommonResponse<FeedLikeResponse>> = api.likeFeed(request(data))

    fun likes(feedId: String): Single<CommonResponse<List<LikedByItem>>> = api.feedLikes(feedId)

    fun report(data: Map<String, Any?>): Single<CommonResponse<Any>> = api.reportFeed(request(data))

    /**
     * Sends the link under the single key url.
     */
    fun preview(url: String): Single<CommonResponse<PreviewLinkResponse>> = api.previewLink(request(mapOf("url" to url)))

    fun templates(): Single<CommonResponse<List<TemplateVo>>> = api.feedTemplates()

    fun comments(feedId: String): Single<CommonResponse<List<CommentsItem>>> = api.feedComments(feedId)

    /**
     * Answers with the same List<CommentsItem> type as comments, as deleteComment does.
     */
    fun addComment(data: Map<String, Any?>): Single<CommonResponse<List<CommentsItem>>> = api.addFeedComment(request(data))

    /**
     * The comment id goes into the request body under the key id.
     */
    fun deleteComment(id: String): Single<CommonResponse<List<CommentsItem>>> = api.deleteFeedComment(request(mapOf("id" to id)))

    /**
     * Wraps a map in Payload<Any> and then in Request, the body shape shared by like, report,
     * preview, addComment and deleteComment.
     */
    private fun request(data: Map<String, Any?>) = Request(Payload<Any>(data))
}
