package observers

import android.view.View
import androidx.lifecycle.Observer
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.ui.activity.profile.ProfileActivity

/** The profile screen's answer to its profile request: the loader goes; a failure is shown. */
class ProfileObserver(private val activity: ProfileActivity) : Observer<CommonResponse<*>?> {
    override fun onChanged(response: CommonResponse<*>?) {
        activity.binding.progress.visibility = View.GONE
        if (response?.error != null) {
            AppUtils.showError(activity, response.error, response.error?.message.orEmpty())
        }
    }
}
