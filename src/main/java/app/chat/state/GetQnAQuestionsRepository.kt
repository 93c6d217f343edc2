/*
 * Fetches a page of Q&A questions and reports it as untyped items: GetQnAQuestionsLoading first,
 * then MeetingResponseMapper's result or, on any error in the request or the mapping,
 * TertiaryResultMapper's failure item.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import io.reactivex.Observable
import network.ApiService

class GetQnAQuestionsRepository(private val api: ApiService) {

    /** A page (from 1) of the questions of [id], sorted Recent (1) or Most upvoted. */
    fun qnaQuestions(id: String?, page: Int, sort: Int): Observable<Any> =
        api.qnaQuestions(id, page, sort).toObservable()
            .map(MeetingResponseMapper.QNA_QUESTIONS_EVENT_SUCCESS)
            .onErrorReturn(TertiaryResultMapper.qnaQuestionsError)
            .startWith(GetQnAQuestionsEvent.GetQnAQuestionsLoading)

    sealed class GetQnAQuestionsEvent {
        object GetQnAQuestionsLoading : GetQnAQuestionsEvent()
        class GetQnAQuestionsSuccess(@JvmField val payload: CommonResponse<Any>) : GetQnAQuestionsEvent()
        // Unlike the other events here it carries no payload, being an object.
        object GetQnAQuestionsCached : GetQnAQuestionsEvent()
        class GetQnAQuestionsFailure(@JvmField val payload: Throwable) : GetQnAQuestionsEvent()
    }
}
