package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.mySchedule.DownloadResponse
import io.reactivex.Observable
import io.reactivex.Single
import observers.errorOf
import network.ApiService

class MySessionRepository(private val api: ApiService, @JvmField val dao: AppDao) {

    /** Offline, the sessions last cached answer instead of the network. */
    fun mySessions(isOnline: Boolean): Observable<Any> =
        (if (isOnline) api.mySessions().toObservable().map(MeetingResponseMapper.MY_SESSION_SUCCESS)
        else dao.getMySession().toObservable().map(PrimaryResultMapper.mySessionSuccess))
            .onErrorReturn(RoomResponseMapper.MY_SESSION_FAILURE)
            .startWith(MySessionEvent.MySessionLoading)

    /** Where the user's schedule can be downloaded as a calendar file; a failure comes as the answer's error. */
    fun calendar(): Single<CommonResponse<DownloadResponse>> =
        api.downloadCalendar().onErrorReturn { CommonResponse<DownloadResponse>().apply { error = errorOf(it) } }

    sealed class MySessionEvent {
        object MySessionLoading : MySessionEvent()
        class MySessionSuccess(@JvmField val payload: CommonResponse<MySessionResponse>) : MySessionEvent()
        class MySessionCached(@JvmField val payload: MySessionResponse) : MySessionEvent()
        class MySessionFailure(@JvmField val payload: Throwable) : MySessionEvent()
    }
}
