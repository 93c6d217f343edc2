package app.attr

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import app.callbacks.ResultCallback

/** A booth's profile page, whose errors the shared observers show. */
abstract class ProfileFragment : Fragment() {
    /** Whether a bookmark answer leaves the page's views as they are. */
    abstract val skipUiUpdate: Boolean
    abstract val fragmentVirtualBoothViewProfileBinding: Binding
    abstract val callback: ResultCallback?

    interface Binding {
        val ivBookmark: ImageView
        val bookmarkButton: View
    }
}
