/*
 * Fetches sessions for a request as an event stream: SessionLoading, then the server's answer
 * wrapped in SessionSuccess, or SESSION_FAILURE's value when the call fails.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.session.SessionRequest
import com.torritra.models.session.SessionResponse
import io.reactivex.Observable
import network.ApiService

class SessionRepository(private val api: ApiService) {

    /**
     * The explicit map<Any> type lets the success event share one Observable<Any> with the loading
     * object and the failure mapper's value.
     */
    fun sessions(request: Request<SessionRequest>): Observable<Any> =
        api.sessions(request).toObservable()
            .map<Any> { SessionEvent.SessionSuccess(it) }
            .onErrorReturn(MultiResponseMapper.SESSION_FAILURE)
            .startWith(SessionEvent.SessionLoading)

    sealed class SessionEvent {
        object SessionLoading : SessionEvent()
        class SessionSuccess(@JvmField val payload: CommonResponse<SessionResponse>?) : SessionEvent()
        /** Built from a CommonResponse or a SessionResponse. */
        class SessionCached(@JvmField val payload: Any) : SessionEvent()
        class SessionFailure(@JvmField val payload: Throwable) : SessionEvent()
    }
}
