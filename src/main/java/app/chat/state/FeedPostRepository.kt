/*
 * Posts a feed item and reports its progress as untyped items: FeedPostLoading first, then the
 * mapped answer, or a failure item built from any error in the request or the mapping.
 */
package app.chat.state

import com.torritra.models.common.CommonArrayResponse
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable
import network.ApiService

class FeedPostRepository(private val api: ApiService) {

    fun postFeed(request: Request<Any>): Observable<Any> =
        api.postFeed(request).toObservable()
            .map(PrimaryResultMapper.feedPostSuccess)
            .onErrorReturn(RoomResponseMapper.FEED_POST_FAILURE)
            .startWith(FeedPostEvent.FeedPostLoading)

    sealed class FeedPostEvent {
        object FeedPostLoading : FeedPostEvent()
        class FeedPostSuccess(@JvmField val payload: CommonResponse<Any>) : FeedPostEvent()
        class FeedPostFailure(@JvmField val payload: Throwable) : FeedPostEvent()
    }

    /**
     * Its FeedPostSuccess holds a CommonArrayResponse and is a different class from
     * FeedPostEvent.FeedPostSuccess, so a when over them must name the parent class.
     */
    sealed class FeedPostState {
        class FeedPostSuccess(@JvmField val payload: CommonArrayResponse) : FeedPostState()
    }
}
