package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.joinroom.JoinRoomResponse
import io.reactivex.Observable
import network.ApiService

class RoomRepository(private val api: ApiService) {

    fun joinRoom(request: Request<Any>): Observable<Any> =
        api.joinRoom(request).toObservable()
            .map(PrimaryResultMapper.roomSuccess)
            .onErrorReturn(RoomResponseMapper.ROOM_FAILURE)
            .startWith(RoomEvent.RoomLoading)

    sealed class RoomEvent {
        object RoomLoading : RoomEvent()
        class RoomSuccess(@JvmField val payload: CommonResponse<JoinRoomResponse>) : RoomEvent()
        class RoomCached(@JvmField val payload: JoinRoomResponse) : RoomEvent()
        class RoomFailure(@JvmField val payload: Throwable) : RoomEvent()
    }
}
