package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of attached files, with the members the shared click handlers use. */
abstract class FileAttachmentAdapter : RecyclerView.Adapter<FileAttachmentAdapter.ViewHolder>() {
    abstract val files: List<File>

    /** The row's more-options menu at [anchor]; [isInBriefcase] is "YES" when the file is in the briefcase. */
    abstract fun showMoreMenu(anchor: View, position: Int, isInBriefcase: String)

    interface File {
        fun isInBrifcase(): String?
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val rowItemFileAttachmentBinding: Binding?
    }

    interface Binding {
        val imgMore: View
    }
}
