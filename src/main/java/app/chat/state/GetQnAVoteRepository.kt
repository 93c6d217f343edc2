/*
 * Gives the Q&A vote list as untyped items: GetQnAVoteLoading, then one item from the network or
 * from the AppDao cache, or RoomResponseMapper's failure item if either source fails.
 */
package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.GetQnAVoteListResponse
import io.reactivex.Observable
import network.ApiService

/**
 * The cache call takes no id or page, so offline every id and page yield the same cached list; the
 * source is chosen when qnaVotes is called.
 */
class GetQnAVoteRepository(private val api: ApiService, @JvmField val dao: AppDao) {

    /** Offline, the vote list last cached answers instead of the network. */
    fun qnaVotes(isOnline: Boolean, id: String?, page: Int): Observable<Any> =
        (if (isOnline) api.qnaVotes(id, page).toObservable().map(PrimaryResultMapper.qnaVoteSuccess)
        else dao.getQnAVoteList().toObservable().map(TertiaryResultMapper.qnaVoteCached))
            .onErrorReturn(RoomResponseMapper.QNA_VOTE_FAILURE)
            .startWith(GetQnAVoteEvent.GetQnAVoteLoading)

    sealed class GetQnAVoteEvent {
        object GetQnAVoteLoading : GetQnAVoteEvent()
        class GetQnAVoteSuccess(@JvmField val payload: CommonResponse<GetQnAVoteListResponse>) : GetQnAVoteEvent()
        class GetQnAVoteCached(@JvmField val payload: GetQnAVoteListResponse) : GetQnAVoteEvent()
        class GetQnAVoteFailure(@JvmField val payload: Throwable) : GetQnAVoteEvent()
    }
}
