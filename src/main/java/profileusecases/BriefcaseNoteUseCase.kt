/*
 * Fetches the briefcase notes as an event stream. It emits Loading first, then a
 * BriefcaseNoteSuccess wrapping the answer directly; a failure becomes what
 * MultiResponseMapper.BRIEFCASE_NOTE_FAILURE gives for the error. Either way the stream completes
 * without onError.
 */
package profileusecases

import app.chat.state.MultiResponseMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNoteRequest
import com.torritra.models.profile.BriefcaseNoteResponse
import io.reactivex.Observable
import network.ApiService

class BriefcaseNoteUseCase(private val api: ApiService) {

    /**
     * map<Any> widens the type so that the Loading item and the error mapper's item fit in the
     * same stream.
     */
    fun notes(request: Request<BriefcaseNoteRequest>): Observable<Any> =
        api.notes(request).toObservable()
            .map<Any> { BriefcaseNoteEvent.BriefcaseNoteSuccess(it) }
            .onErrorReturn(MultiResponseMapper.BRIEFCASE_NOTE_FAILURE)
            .startWith(BriefcaseNoteEvent.BriefcaseNoteLoading)

    sealed class BriefcaseNoteEvent {
        object BriefcaseNoteLoading : BriefcaseNoteEvent()
        class BriefcaseNoteSuccess(@JvmField val payload: CommonResponse<BriefcaseNoteResponse>) : BriefcaseNoteEvent()
        class BriefcaseNoteFailure(@JvmField val payload: Throwable) : BriefcaseNoteEvent()
    }
}
