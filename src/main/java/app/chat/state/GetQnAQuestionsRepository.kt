package app.chat.state

import com.torritra.models.common.CommonResponse
import io.reactivex.Observable
import network.ApiService

class GetQnAQuestionsRepository(private val api: ApiService) {

    fun qnaQuestions(): Observable<Any> =
        api.qnaQuestions().toObservable()
            .map(MeetingResponseMapper.QNA_QUESTIONS_EVENT_SUCCESS)
            .onErrorReturn(TertiaryResultMapper.qnaQuestionsError)
            .startWith(GetQnAQuestionsEvent.GetQnAQuestionsLoading)

    sealed class GetQnAQuestionsEvent {
        object GetQnAQuestionsLoading : GetQnAQuestionsEvent()
        class GetQnAQuestionsSuccess(@JvmField val payload: CommonResponse<Any>) : GetQnAQuestionsEvent()
        object GetQnAQuestionsCached : GetQnAQuestionsEvent()
        class GetQnAQuestionsFailure(@JvmField val payload: Throwable) : GetQnAQuestionsEvent()
    }
}
