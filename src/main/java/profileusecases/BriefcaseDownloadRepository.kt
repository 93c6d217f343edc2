/*
 * Downloads a briefcase file with two requests chained in one stream. First downloadFile asks the
 * server for the file's path. Then save fetches that path relative to Store.mediaBaseUrl, writes
 * it into the app's files directory and rewrites the path to a file: URI. The stream emits
 * Loading, then what MultiResponseMapper.BRIEFCASE_DOWNLOAD_SUCCESS makes of the answer. An error
 * in either request or in the write becomes a BriefcaseDownloadFailure instead.
 */
package profileusecases

import android.net.Uri
import app.chat.state.MultiResponseMapper
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import io.reactivex.Observable
import io.reactivex.Single
import network.ApiService
import java.io.File

class BriefcaseDownloadRepository(private val api: ApiService) {

    /** Asks where the file is, fetches it from the media address and saves it to the app's files; the answer then names the saved file. */
    fun downloadFile(request: Request<BriefcaseActionRequest>): Observable<Any> =
        api.downloadFile(request)
            .flatMap { answer -> answer.success?.data?.let { save(it).map { answer } } ?: Single.just(answer) }
            .toObservable()
            .map(MultiResponseMapper.BRIEFCASE_DOWNLOAD_SUCCESS)
            .onErrorReturn { BriefcaseDownloadEvent.BriefcaseDownloadFailure(it) }
            .startWith(BriefcaseDownloadEvent.BriefcaseDownloadLoading)

    /**
     * The data object is changed in place and returned, so the answer that holds it now names the
     * local copy.
     */
    private fun save(data: BriefcaseFileDownloadResponse): Single<BriefcaseFileDownloadResponse> =
        api.media(Store.mediaBaseUrl + data.file).map { body ->
            val file = File(TorritraApplicationClass.getAppContext().filesDir, data.file!!.substringAfterLast('/'))
            // Both streams are closed by use even if the copy throws, and copyTo streams the body
            // without holding it all in memory.
            body.byteStream().use { input -> file.outputStream().use { input.copyTo(it) } }
            // Subscribers get this file: URI in place of the server path.
            data.file = Uri.fromFile(file).toString()
            data
        }

    sealed class BriefcaseDownloadEvent {
        object BriefcaseDownloadLoading : BriefcaseDownloadEvent()
        class BriefcaseDownloadSuccess(@JvmField val payload: CommonResponse<BriefcaseFileDownloadResponse>) : BriefcaseDownloadEvent()
        class BriefcaseDownloadFailure(@JvmField val payload: Throwable) : BriefcaseDownloadEvent()
    }
}
