/*
 * Sends a time zone update through ApiService and reports it as a stream of events. updateTimeZone
 * first emits Loading, then emits Success with the response. If the call fails, it emits Failure
 * carrying the error instead of ending the stream with it.
 */
package timezone

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable
import network.ApiService

class UserTimeZoneRepository(private val api: ApiService) {

    fun updateTimeZone(request: Request<Any>): Observable<UserTimeZoneEvent> =
        api.updateTimeZone(request).toObservable()
            .map<UserTimeZoneEvent> { UserTimeZoneEvent.UserTimeZoneSuccess(it) }
            .onErrorReturn { UserTimeZoneEvent.UserTimeZoneFailure(it) }
            .startWith(UserTimeZoneEvent.UserTimeZoneLoading)

    sealed class UserTimeZoneEvent {
        object UserTimeZoneLoading : UserTimeZoneEvent()
        class UserTimeZoneSuccess(@JvmField val payload: CommonResponse<Any>) : UserTimeZoneEvent()
        class UserTimeZoneFailure(@JvmField val payload: Throwable) : UserTimeZoneEvent()
    }
}
