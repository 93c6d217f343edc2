/*
 * Wraps the user-meeting endpoints. The user's meetings become an event stream of loading, then
 * mapped success or failure. Paging, details, setting and joining meetings return ApiService's
 * calls as they are.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.models.meeting.SetMeetingRequest
import io.reactivex.Observable
import network.ApiService

class UserMeetingRepository(private val api: ApiService) {

    /**
     * Errors become UserMeetingFailure items instead of ending the stream with onError.
     */
    fun userMeetings(): Observable<Any> =
        api.userMeetings().toObservable()
            .map(SecondaryResultMapper.userMeetingSuccess)
            .onErrorReturn { UserMeetingEvent.UserMeetingFailure(it) }
            .startWith(UserMeetingEvent.UserMeetingLoading)

    /**
     * These pass-throughs add no loading item or error handling, so subscribers get failures as
     * onError.
     */
    fun meetingList(page: Int) = api.meetingList(page)

    fun meetingDetails(userId: String) = api.meetingDetails(userId)

    fun setMeeting(attendeeId: String, request: Request<SetMeetingRequest>) = api.setMeeting(attendeeId, request)

    fun joinMeeting(request: Request<MeetingJoinRequest>) = api.joinMeeting(request)

    sealed class UserMeetingEvent {
        object UserMeetingLoading : UserMeetingEvent()
        class UserMeetingSuccess(@JvmField val payload: CommonResponse<Any>) : UserMeetingEvent()
        class UserMeetingFailure(@JvmField val payload: Throwable) : UserMeetingEvent()
    }
}
