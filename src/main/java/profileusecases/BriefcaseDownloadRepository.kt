package profileusecases

import app.chat.state.MultiResponseMapper
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.Observable
import network.ApiService

class BriefcaseDownloadRepository(private val api: ApiService) {

    fun downloadFile(request: Request<BriefcaseActionRequest>): Observable<Any> =
        api.downloadFile(request).toObservable()
            .map(MultiResponseMapper.BRIEFCASE_DOWNLOAD_SUCCESS)
            .onErrorReturn { BriefcaseDownloadEvent.BriefcaseDownloadFailure(it) }
            .startWith(BriefcaseDownloadEvent.BriefcaseDownloadLoading)

    sealed class BriefcaseDownloadEvent {
        object BriefcaseDownloadLoading : BriefcaseDownloadEvent()
        class BriefcaseDownloadSuccess(@JvmField val payload: CommonResponse<BriefcaseFileDownloadResponse>) : BriefcaseDownloadEvent()
        class BriefcaseDownloadFailure(@JvmField val payload: Throwable) : BriefcaseDownloadEvent()
    }
}
