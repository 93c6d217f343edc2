/*
 * Fetches leader board points and emits LeaderBoardPointLoading, then RoomResponseMapper's success
 * item or, if the request or mapping fails, MeetingResponseMapper's failure item, then completes.
 */
package app.chat.state

import com.torritra.models.common.CommonArrayResponse
import io.reactivex.Observable
import network.ApiService

class LeaderBoardPointRepository(private val api: ApiService) {

    fun leaderBoardPoints(): Observable<Any> =
        api.leaderBoardPoints().toObservable()
            .map(RoomResponseMapper.LEADER_BOARD_POINT_SUCCESS)
            .onErrorReturn(MeetingResponseMapper.LEADER_BOARD_POINT_FAILURE)
            .startWith(LeaderBoardPointEvent.LeaderBoardPointLoading)

    sealed class LeaderBoardPointEvent {
        object LeaderBoardPointLoading : LeaderBoardPointEvent()
        // Its payload is a CommonArrayResponse, not a CommonResponse.
        class LeaderBoardPointSuccess(@JvmField val payload: CommonArrayResponse) : LeaderBoardPointEvent()
        class LeaderBoardPointFailure(@JvmField val payload: Throwable) : LeaderBoardPointEvent()
    }
}
