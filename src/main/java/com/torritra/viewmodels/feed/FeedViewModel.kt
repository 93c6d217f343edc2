/*
 * Each public call builds a repository Single, often from a map of named fields, and passes it to
 * send along with the LiveData its answer belongs in. send subscribes on io and sets the value on
 * the main thread. It turns a failure into a CommonResponse that holds only errorOf's error, so
 * each finished call sets exactly one value. Loading, adding and deleting comments all write
 * commentsResponse, so its observers cannot tell which call produced the latest value.
 */
package com.torritra.viewmodels.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.chat.state.FeedRepository
import com.torritra.models.common.CommonResponse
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import observers.errorOf

/** The feed's requests; each answer, or a failure as an answer with its error, reaches its LiveData. */
class FeedViewModel(private val repository: FeedRepository) : ViewModel() {

    /**
     * Holds every request's subscription.
     */
    private val disposables = CompositeDisposable()

    /** The answer to the last poll vote; a failed request arrives as an answer with its error. */
    val pollVoteResponse = MutableLiveData<CommonResponse<FeedsItem>>()
    /**
     * A page of feeds for page and userId as passed to loadFeeds.
     */
    val feedsResponse = MutableLiveData<CommonResponse<FeedResponse>>()
    /**
     * One feed item, loaded by id for the given user.
     */
    val feedResponse = MutableLiveData<CommonResponse<FeedsItem>>()
    val likeResponse = MutableLiveData<CommonResponse<FeedLikeResponse>>()
    val likesResponse = MutableLiveData<CommonResponse<List<LikedByItem>>>()
    val reportResponse = MutableLiveData<CommonResponse<Any>>()
    val previewResponse = MutableLiveData<CommonResponse<PreviewLinkResponse>>()
    val templatesResponse = MutableLiveData<CommonResponse<List<TemplateVo>>>()
    val commentsResponse = MutableLiveData<CommonResponse<List<CommentsItem>>>()

    /**
     * A poll vote answers with the updated feed item.
     */
    fun votePoll(request: Request<FeedRequest>) = send(repository.votePoll(request), pollVoteResponse)

    /**
     * page and userId go to the repository unchanged.
     */
    fun loadFeeds(page: Int, userId: String) = send(repository.feeds(page, userId), feedsResponse)

    fun loadFeed(id: String, userId: String) = send(repository.feed(id, userId), feedResponse)

    /**
     * The body is a map keyed feedId, userId, name and reactionType, with reactionType kept as an
     * Int and not a string.
     */
    fun likeFeed(feedId: String, userId: String, name: String, reactionType: Int) =
        send(repository.like(mapOf("feedId" to feedId, "userId" to userId, "name" to name, "reactionType" to reactionType)), likeResponse)

    fun loadLikes(feedId: String) = send(repository.likes(feedId), likesResponse)

    /**
     * The body is a map with feedId and reason.
     */
    fun reportFeed(feedId: String, reason: String) = send(repository.report(mapOf("feedId" to feedId, "reason" to reason)), reportResponse)

    /**
     * The url goes to the repository unchanged.
     */
    fun previewLink(url: String) = send(repository.preview(url), previewResponse)

    fun loadTemplates() = send(repository.templates(), templatesResponse)

    fun loadComments(feedId: String) = send(repository.comments(feedId), commentsResponse)

    /**
     * The commenter is nested as a "user" map holding id and firstName, next to feedId and the
     * comment text. The answer replaces commentsResponse, like a load would.
     */
    fun addComment(feedId: String, comment: String, userId: String, firstName: String) = send(repository.addComment(
        mapOf("feedId" to feedId, "comment" to comment, "user" to mapOf("id" to userId, "firstName" to firstName))), commentsResponse)

    /**
     * A deletion's answer also lands in commentsResponse, replacing the last list loaded.
     */
    fun deleteComment(id: String) = send(repository.deleteComment(id), commentsResponse)

    /**
     * The same T types the call and the target, so an answer can only reach a LiveData of its own
     * type.
     */
    private fun <T> send(call: Single<CommonResponse<T>>, into: MutableLiveData<CommonResponse<T>>) {
        // On failure the LiveData gets a fresh CommonResponse whose only content is the error, so
        // observers check error before reading success.
        call.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ into.value = it }, { into.value = CommonResponse<T>().apply { error = errorOf(it) } })
            .addTo(disposables)
    }
}
