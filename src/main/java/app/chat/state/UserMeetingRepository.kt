package app.chat.state

import com.torritra.models.common.CommonResponse
import io.reactivex.Observable
import network.ApiService

class UserMeetingRepository(private val api: ApiService) {

    fun userMeetings(): Observable<Any> =
        api.userMeetings().toObservable()
            .map(SecondaryResultMapper.userMeetingSuccess)
            .onErrorReturn { UserMeetingEvent.UserMeetingFailure(it) }
            .startWith(UserMeetingEvent.UserMeetingLoading)

    sealed class UserMeetingEvent {
        object UserMeetingLoading : UserMeetingEvent()
        class UserMeetingSuccess(@JvmField val payload: CommonResponse<Any>) : UserMeetingEvent()
        class UserMeetingFailure(@JvmField val payload: Throwable) : UserMeetingEvent()
    }
}
