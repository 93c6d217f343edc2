package app.adapters

import adapters.FileAttachmentAdapter
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.virtualBooth.BrochureItem

/**
 * The files of an exhibitor (brochures) or, on the session screen (screenName
 * "SessionDetailActivity"), of a session; each row's menu opens the file or puts it in or takes it out of the briefcase.
 */
class BrochureListAdapter(
    @JvmField val context: Context,
    @JvmField val screenName: String,
    @JvmField val typeId: String?,
    @JvmField val brochures: List<BrochureItem>,
    @JvmField val sessionFiles: List<MultipleFileItemDetail?>?,
    @JvmField val briefcaseCallback: BriefcaseCallback?,
) : RecyclerView.Adapter<BrochureListAdapter.ViewHolder>() {

    /** Told when a file is put in ("ADD") or taken out of ("REMOVE") the briefcase. */
    interface BriefcaseCallback {
        fun onBriefcaseAction(action: String, filename: String, realFilename: String, position: Int)
    }

    /** The row's menu of file actions at [anchor]; [isInBriefcase] is "YES" when the brochure is in the briefcase (a session file tells its own). */
    fun showMoreMenu(anchor: View, position: Int, isInBriefcase: String) {
        val popup = FileAttachmentAdapter.filePopup(anchor, if (isSession) sessionFiles?.get(position)?.isInBriefcase() ?: "NO" else isInBriefcase)
        listOf(R.id.tvView, R.id.tvRemove, R.id.tvDownload, R.id.tvAdd).forEachIndexed { actionType, id ->
            popup.contentView.findViewById<View>(id).setOnClickListener(BriefcaseActionListener(this, position, popup, actionType))
        }
    }

    private val isSession: Boolean
        get() = screenName == "SessionDetailActivity"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_file, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.layoutFilesBroucherItemBinding!!.tvFileName.text =
            if (isSession) sessionFiles?.get(position)?.realFilename else brochures[position].real_filename
        holder.layoutFilesBroucherItemBinding.imgMore.setOnClickListener(ClickDispatcher(this, holder, position))
    }

    override fun getItemCount(): Int = if (isSession) sessionFiles?.size ?: 0 else brochures.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val layoutFilesBroucherItemBinding: Binding? = Binding(itemView)
    }

    class Binding(root: View) {
        val tvFileName: TextView = root.findViewById(R.id.tvFileName)
        val imgMore: View = root.findViewById(R.id.imgMore)
    }
}
