package exhibitor

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** An exhibitor's analytics: who visited, with the members the shared click handlers use. */
abstract class AnalyticsAdapter : RecyclerView.Adapter<AnalyticsAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val analytics: List<Visit?>?

    interface Visit {
        fun getUserId(): String?
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
