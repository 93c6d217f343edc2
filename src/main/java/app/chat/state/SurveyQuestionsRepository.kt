/*
 * Fetches a survey's questions by id as a stream of SurveyQuestionsLoading, then
 * SurveyQuestionsSuccess with the answer, or surveyError's value when the call fails.
 */
package app.chat.state

import com.torritra.models.common.CommonResponse
import io.reactivex.Observable
import network.ApiService

class SurveyQuestionsRepository(private val api: ApiService) {

    /**
     * The error is replaced by an item, so the stream completes normally after one result.
     */
    fun surveyQuestions(surveyId: String): Observable<Any> =
        api.surveyQuestions(surveyId).toObservable()
            .map<Any> { SurveyQuestionsEvent.SurveyQuestionsSuccess(it) }
            .onErrorReturn(SecondaryResultMapper.surveyError)
            .startWith(SurveyQuestionsEvent.SurveyQuestionsLoading)

    sealed class SurveyQuestionsEvent {
        object SurveyQuestionsLoading : SurveyQuestionsEvent()
        class SurveyQuestionsSuccess(@JvmField val payload: CommonResponse<Any>) : SurveyQuestionsEvent()
        class SurveyQuestionsFailure(@JvmField val payload: Throwable) : SurveyQuestionsEvent()
    }
}
