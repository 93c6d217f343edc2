/*
 * Sends one user interaction for an event id and a type, maps the answer through
 * USER_INTERACTION_SUCCESS, and wraps any error in UserInteractionFailure.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import io.reactivex.Observable
import network.ApiService

class UserInteractionRepository(private val api: ApiService) {

    /**
     * No loading item comes first, so the first emission is the result itself, which is why the
     * event type has no loading case.
     */
    fun userInteraction(eventId: String, request: Request<UserInteractionRequest>, type: String): Observable<Any> =
        api.userInteraction(eventId, request, type).toObservable()
            .map(MultiResponseMapper.USER_INTERACTION_SUCCESS)
            .onErrorReturn { UserInteractionEvent.UserInteractionFailure(it) }

    sealed class UserInteractionEvent {
        class UserInteractionSuccess(@JvmField val payload: CommonResponse<Any>) : UserInteractionEvent()
        class UserInteractionFailure(@JvmField val payload: Throwable) : UserInteractionEvent()
    }
}
