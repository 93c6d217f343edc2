package files

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment

/** A list of files and documents with a "more" menu, with the members the shared click handlers use; its screen is the briefcase area's. */
abstract class FilesAndDocumentsFragment : Fragment() {
    abstract val binding: Binding
    abstract val mContext: Context

    /** Downloads the listed files. */
    abstract fun downloadFiles()

    interface Binding {
        val imgMore: View
    }
}
