package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.mysession.MySessionResponse
import io.reactivex.Observable
import network.ApiService

class MySessionRepository(private val api: ApiService, @JvmField val dao: AppDao) {

    /** Offline, the sessions last cached answer instead of the network. */
    fun mySessions(isOnline: Boolean): Observable<Any> =
        (if (isOnline) api.mySessions().toObservable().map(MeetingResponseMapper.MY_SESSION_SUCCESS)
        else dao.getMySession().toObservable().map(PrimaryResultMapper.mySessionSuccess))
            .onErrorReturn(RoomResponseMapper.MY_SESSION_FAILURE)
            .startWith(MySessionEvent.MySessionLoading)

    sealed class MySessionEvent {
        object MySessionLoading : MySessionEvent()
        class MySessionSuccess(@JvmField val payload: CommonResponse<MySessionResponse>) : MySessionEvent()
        class MySessionCached(@JvmField val payload: MySessionResponse) : MySessionEvent()
        class MySessionFailure(@JvmField val payload: Throwable) : MySessionEvent()
    }
}
