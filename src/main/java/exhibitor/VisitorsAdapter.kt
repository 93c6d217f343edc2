package exhibitor

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A booth's visitors, with the members the shared click handlers use. */
abstract class VisitorsAdapter : RecyclerView.Adapter<VisitorsAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val visitors: List<Visitor>

    interface Visitor {
        fun getUserId(): String?
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
