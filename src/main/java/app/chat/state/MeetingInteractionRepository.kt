/*
 * Turns a meeting-status request into a stream of UI events: a loading event first, then the
 * answer mapped by the success mapper. If the call or the mapping fails, the failure mapper's
 * value is emitted in place of an error. MeetingInteractionEvent and Response are parallel result
 * shapes, each with loading, success and failure cases.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable
import network.ApiService

class MeetingInteractionRepository(private val api: ApiService) {

    /**
     * startWith puts MeetingInteractionLoading ahead of the network call's item, and the stream
     * completes after its one result.
     */
    fun meetingStatus(request: Request<Any>): Observable<Any> =
        api.meetingStatus(request).toObservable()
            .map(RoomResponseMapper.MEETING_INTERACTION_SUCCESS)
            .onErrorReturn(RoomResponseMapper.MEETING_INTERACTION_FAILURE)
            .startWith(MeetingInteractionEvent.MeetingInteractionLoading)

    sealed class MeetingInteractionEvent {
        object MeetingInteractionLoading : MeetingInteractionEvent()
        class MeetingInteractionSuccess(@JvmField val payload: CommonResponse<Any>) : MeetingInteractionEvent()
        class MeetingInteractionFailure(@JvmField val payload: Throwable) : MeetingInteractionEvent()
    }

    /** The result of one meeting's status change, handed to MeetingStatusConsumer. */
    sealed class Response {
        object Loading : Response()
        class Success(@JvmField val payload: CommonResponse<Any>) : Response()
        class Failure(@JvmField val payload: Throwable) : Response()
    }
}
