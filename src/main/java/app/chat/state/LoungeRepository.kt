/*
 * Runs lounge requests as untyped event streams. Listing lounges and joining a table use the same
 * mappers and both start with LoungeLoading, so an item alone does not tell which call produced
 * it; leaving emits only its completed or failure item, with no loading item first.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungePeopleResponse
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeResponse
import io.reactivex.Observable
import network.ApiService

class LoungeRepository(private val api: ApiService) {

    fun lounges(request: Request<LoungeRequest>): Observable<Any> =
        api.lounges(request).toObservable()
            .map(MeetingResponseMapper.LOUNGE_SUCCESS)
            .onErrorReturn(MeetingResponseMapper.LOUNGE_FAILURE)
            .startWith(LoungeEvent.LoungeLoading)

    /** Sits the user at a table: the answer holds the table with its users. */
    fun joinTable(request: Request<Any>): Observable<Any> =
        api.joinLoungeTable(request).toObservable()
            .map(MeetingResponseMapper.LOUNGE_SUCCESS)
            .onErrorReturn(MeetingResponseMapper.LOUNGE_FAILURE)
            .startWith(LoungeEvent.LoungeLoading)

    /**
     * With no startWith, a subscriber sees one item and then completion, so nothing signals a
     * loading state while leaving.
     */
    fun leaveLounge(request: Request<Any>): Observable<Any> =
        api.leaveLounge(request).toObservable()
            .map(RoomResponseMapper.LOUNGE_COMPLETED)
            .onErrorReturn(RoomResponseMapper.LOUNGE_FAILURE)

    sealed class LoungeEvent {
        object LoungeLoading : LoungeEvent()
        class LoungeSuccess(@JvmField val payload: CommonResponse<LoungeResponse>) : LoungeEvent()
        class LoungeCompleted(@JvmField val payload: CommonResponse<*>) : LoungeEvent()
        // Holds a LoungePeopleResponse directly rather than a CommonResponse.
        class LoungePeopleSuccess(@JvmField val payload: LoungePeopleResponse) : LoungeEvent()
        class LoungeFailure(@JvmField val payload: Throwable) : LoungeEvent()
    }
}
