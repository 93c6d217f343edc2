package adapters

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A row of tabs, each an icon and a label, with the members the shared click handlers use. */
abstract class TabsAdapter : RecyclerView.Adapter<TabsAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val arrayList: List<Tab>
    abstract val tabListener: TabListener

    /** The selected tab's position; -1 before any. */
    abstract var previousSelected: Int

    interface Tab {
        fun setSelected(selected: Boolean)
    }

    interface TabListener {
        fun onTabSelected(position: Int, tab: Tab)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val imgTab: ImageView
        val txtTab: TextView
    }
}
