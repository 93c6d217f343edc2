/*
 * Submits Q&A answers and reports progress as a typed stream: SubmitQnAAnswersLoading, then
 * Success with the server's answer, or Failure holding the error.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import io.reactivex.Observable
import network.ApiService

class SubmitQnAAnswersRepository(private val api: ApiService) {

    /**
     * Unlike the Observable<Any> repositories, every item here is a SubmitQnAAnswersEvent, so
     * subscribers can match on it exhaustively.
     */
    fun submitAnswers(request: Request<Any>): Observable<SubmitQnAAnswersEvent> =
        api.submitQnAAnswers(request).toObservable()
            .map<SubmitQnAAnswersEvent> { SubmitQnAAnswersEvent.SubmitQnAAnswersSuccess(it) }
            .onErrorReturn { SubmitQnAAnswersEvent.SubmitQnAAnswersFailure(it) }
            .startWith(SubmitQnAAnswersEvent.SubmitQnAAnswersLoading)

    sealed class SubmitQnAAnswersEvent {
        object SubmitQnAAnswersLoading : SubmitQnAAnswersEvent()
        class SubmitQnAAnswersSuccess(@JvmField val payload: CommonResponse<Any>) : SubmitQnAAnswersEvent()
        class SubmitQnAAnswersFailure(@JvmField val payload: Throwable) : SubmitQnAAnswersEvent()
    }
}
