/*
 * Fetches the briefcase file list as an event stream. It emits Loading first, then what
 * SecondaryResultMapper.briefcaseSuccess makes of the answer, or a BriefcaseFilesFailure carrying
 * the error, after which the stream completes.
 */
package profileusecases

import app.chat.state.SecondaryResultMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNoteRequest
import io.reactivex.Observable
import network.ApiService

class BriefcaseFilesUseCase(private val api: ApiService) {

    /**
     * onErrorReturn makes a failed request one more item rather than an onError, so subscribers
     * handle errors in the same branch as results.
     */
    fun files(request: Request<BriefcaseNoteRequest>): Observable<Any> =
        api.briefcaseFiles(request).toObservable()
            .map(SecondaryResultMapper.briefcaseSuccess)
            .onErrorReturn { BriefcaseFilesEvent.BriefcaseFilesFailure(it) }
            .startWith(BriefcaseFilesEvent.BriefcaseFilesLoading)

    sealed class BriefcaseFilesEvent {
        object BriefcaseFilesLoading : BriefcaseFilesEvent()
        class BriefcaseFilesSuccess(@JvmField val payload: CommonResponse<*>) : BriefcaseFilesEvent()
        class BriefcaseFilesFailure(@JvmField val payload: Throwable) : BriefcaseFilesEvent()
    }
}
