/*
 * Wraps the room endpoints of ApiService. Joining a room becomes an event stream. Listing rooms,
 * organisations and room details return the service's calls unchanged, so callers subscribe to
 * them and handle their errors themselves.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomResponse
import io.reactivex.Observable
import io.reactivex.Single
import network.ApiService

class RoomRepository(private val api: ApiService) {

    /**
     * Emits RoomLoading first, then the join answer mapped through roomSuccess. When the call or
     * the mapping fails, it emits ROOM_FAILURE's value instead of an error.
     */
    fun joinRoom(request: Request<Any>): Observable<Any> =
        api.joinRoom(request).toObservable()
            .map(PrimaryResultMapper.roomSuccess)
            .onErrorReturn(RoomResponseMapper.ROOM_FAILURE)
            .startWith(RoomEvent.RoomLoading)

    fun rooms(request: Request<RoomRequest>): Single<CommonResponse<RoomResponse>> = api.rooms(request)

    fun organisations() = api.roomOrganisations()

    fun roomDetails(id: String) = api.roomDetails(id)

    sealed class RoomEvent {
        object RoomLoading : RoomEvent()
        class RoomSuccess(@JvmField val payload: CommonResponse<JoinRoomResponse>) : RoomEvent()
        class RoomCached(@JvmField val payload: JoinRoomResponse) : RoomEvent()
        class RoomFailure(@JvmField val payload: Throwable) : RoomEvent()
    }
}
