/*
 * Loads the event state from the network, or from the DAO's cache when isOnline is false. Both
 * paths feed one stream that starts with a loading event and then gives a success or a cached
 * event.
 */
package app.chat.state

import cache.AppDao
import com.torritra.models.common.CommonResponse
import com.torritra.models.statecall.StateCallResponse
import io.reactivex.Observable
import network.ApiService

class StateCallRepository(private val api: ApiService, @JvmField val dao: AppDao) {

    /** Offline, the event state last cached answers instead of the network. */
    fun stateCall(isOnline: Boolean): Observable<Any> =
        (if (isOnline) api.stateCall().toObservable().map<Any> { StateCallEvent.StateCallSuccess(it) }
        else dao.getStateCall().toObservable().map<Any> { StateCallEvent.StateCallCached(it) })
            .onErrorReturn(MultiResponseMapper.STATE_CALL_FAILURE)
            .startWith(StateCallEvent.StateCallLoading)

    /**
     * Success wraps the server's CommonResponse and Cached holds the bare stored
     * StateCallResponse. A failure from either source arrives as STATE_CALL_FAILURE's value after
     * StateCallLoading.
     */
    sealed class StateCallEvent {
        object StateCallLoading : StateCallEvent()
        class StateCallSuccess(@JvmField val payload: CommonResponse<StateCallResponse>) : StateCallEvent()
        class StateCallCached(@JvmField val payload: StateCallResponse) : StateCallEvent()
        class StateCallFailure(@JvmField val payload: Throwable) : StateCallEvent()
    }
}
