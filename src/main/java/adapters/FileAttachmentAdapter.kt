package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.ProductFilesModel

/** Attached files, one row each with its name and a more-options menu: download and open it, or put it in or take it out of the briefcase. */
class FileAttachmentAdapter(
    val files: List<ProductFilesModel>,
    private val onDownload: (Int) -> Unit,
    private val onBriefcaseAction: (String, Int) -> Unit
) : RecyclerView.Adapter<FileAttachmentAdapter.ViewHolder>() {

    /** The row's more-options menu at [anchor]; [isInBriefcase] is "YES" when the file is in the briefcase. */
    fun showMoreMenu(anchor: View, position: Int, isInBriefcase: String) {
        val popup = filePopup(anchor, isInBriefcase)
        popup.contentView.findViewById<View>(R.id.tvView).visibility = View.GONE
        popup.contentView.findViewById<View>(R.id.tvDownload).setOnClickListener { popup.dismiss(); onDownload(position) }
        for ((id, action) in listOf(R.id.tvAdd to "ADD", R.id.tvRemove to "REMOVE")) {
            popup.contentView.findViewById<View>(id).setOnClickListener { popup.dismiss(); onBriefcaseAction(action, position) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_file, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.rowItemFileAttachmentBinding!!.tvFileName.text = files[position].realFilename
        holder.rowItemFileAttachmentBinding.imgMore.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    override fun getItemCount(): Int = files.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val rowItemFileAttachmentBinding: Binding? = Binding(itemView)
    }

    class Binding(root: View) {
        val tvFileName: TextView = root.findViewById(R.id.tvFileName)
        val imgMore: View = root.findViewById(R.id.imgMore)
    }

    companion object {
        /** The file actions' menu under [anchor], offering to add or to remove as [isInBriefcase] ("YES"/"NO") says. */
        fun filePopup(anchor: View, isInBriefcase: String): PopupWindow {
            val popup = PopupWindow(LayoutInflater.from(anchor.context).inflate(R.layout.popup_file_actions, null),
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            popup.contentView.findViewById<View>(R.id.tvAdd).visibility = if (isInBriefcase == "YES") View.GONE else View.VISIBLE
            popup.contentView.findViewById<View>(R.id.tvRemove).visibility = if (isInBriefcase == "YES") View.VISIBLE else View.GONE
            popup.showAsDropDown(anchor)
            return popup
        }
    }
}
