/*
 * Delivers the exhibitor tag list as untyped events: a Loading item first, then one item from
 * either the network or the AppDao cache, each mapped by its own mapper, and if either source
 * fails, RoomResponseMapper's failure item.
 */
package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.ExhibitorTagListResponse
import io.reactivex.Observable
import network.ApiService

/**
 * exhibitorTags picks its source when it is called, not when it is subscribed, so re-subscribing
 * the same Observable keeps that choice even if connectivity has changed.
 */
class ExhibitorTagListRepository(private val api: ApiService, @JvmField val dao: AppDao) {

    /** Offline, the tag list last cached answers instead of the network. */
    fun exhibitorTags(isOnline: Boolean): Observable<Any> =
        (if (isOnline) api.exhibitorTags().toObservable().map(MeetingResponseMapper.EXHIBITOR_TAG_LIST_SUCCESS)
        else dao.getExhibitorTagList().toObservable().map(PrimaryResultMapper.exhibitorTagListSuccess))
            .onErrorReturn(RoomResponseMapper.EXHIBITOR_TAG_LIST_FAILURE)
            .startWith(ExhibitorTagListEvent.ExhibitorTagListLoading)

    sealed class ExhibitorTagListEvent {
        object ExhibitorTagListLoading : ExhibitorTagListEvent()
        class ExhibitorTagListSuccess(@JvmField val payload: CommonResponse<ExhibitorTagListResponse>) : ExhibitorTagListEvent()
        class ExhibitorTagListCached(@JvmField val payload: ExhibitorTagListResponse) : ExhibitorTagListEvent()
        class ExhibitorTagListFailure(@JvmField val payload: Throwable) : ExhibitorTagListEvent()
    }
}
