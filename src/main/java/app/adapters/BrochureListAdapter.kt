package app.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.session.MultipleFileItemDetail
import com.torritra.models.virtualBooth.BrochureItem

/**
 * The files of an exhibitor (brochures) or, on the session screen (screenName
 * "SessionDetailActivity"), of a session; its rows and their menu come with the booths area.
 */
abstract class BrochureListAdapter(
    @JvmField val context: Context,
    @JvmField val screenName: String,
    @JvmField val typeId: String?,
    @JvmField val brochures: List<BrochureItem>,
    @JvmField val sessionFiles: List<MultipleFileItemDetail?>?,
    @JvmField val briefcaseCallback: BriefcaseCallback?,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Told when a file is put in ("ADD") or taken out of ("REMOVE") the briefcase. */
    interface BriefcaseCallback {
        fun onBriefcaseAction(action: String, filename: String, realFilename: String, position: Int)
    }

    /** The row's menu of file actions at [anchor]; [isInBriefcase] is "YES" when the file is in the briefcase. */
    abstract fun showMoreMenu(anchor: View, position: Int, isInBriefcase: String)

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val layoutFilesBroucherItemBinding: Binding?
    }

    interface Binding {
        val imgMore: View
    }
}
