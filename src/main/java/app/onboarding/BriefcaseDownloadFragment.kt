package app.onboarding

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.observers.ResponseObserver
import app.utils.AppUtils
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseActionRequest
import com.torritra.viewmodels.profile.BriefcaseDownloadViewModel

/** A briefcase page that downloads a file and opens it, as the shared observers do; the briefcase and the files pages are such pages. */
open class BriefcaseDownloadFragment : BaseFragment() {
    val downloadViewModel: BriefcaseDownloadViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        downloadViewModel.briefcaseDownloadResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        downloadViewModel.error.observe(viewLifecycleOwner) { AppUtils.showError(requireActivity(), it, "") }
    }

    /** Fetches the file [filename] into the app's files; it opens once saved. */
    fun download(filename: String?, realFilename: String?) {
        downloadViewModel.downloadFile(Request(Payload(BriefcaseActionRequest("DOWNLOAD", filename, realFilename, null, null))))
    }
}
