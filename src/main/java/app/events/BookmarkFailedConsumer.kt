package app.events

import android.view.ViewGroup
import app.chat.ReceptionFragment
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import io.reactivex.functions.Consumer

/** A bookmark asked for on the reception got no answer: the generic error shows. */
class BookmarkFailedConsumer(private val fragment: ReceptionFragment) : Consumer<Boolean> {
    override fun accept(failed: Boolean) {
        val activity = fragment.requireActivity()
        AppUtils.showSnackbar(activity, fragment.getString(R.string.SOMETHING_WENT_WRONG), activity.window.decorView as ViewGroup, 3000)
    }
}
