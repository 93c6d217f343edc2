package callbacks

import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import contest.PostContestFragment

/** The answer to a post to a contest: its message is shown; once posted, the form closes. */
class EntryContestObserver(private val fragment: PostContestFragment) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val response = value as? CommonResponse<*> ?: return
        val activity = fragment.requireActivity()
        val message = response.error?.message ?: response.success?.message
        if (!message.isNullOrEmpty()) {
            AppUtils.showSnackbar(activity, message, activity.window.decorView as ViewGroup, 3000)
        }
        if (response.error == null) fragment.parentFragmentManager.popBackStack()
    }
}
