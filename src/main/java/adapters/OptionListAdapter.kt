package adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A poll's options to pick one from, with the members the shared click handlers use. */
abstract class OptionListAdapter : RecyclerView.Adapter<OptionListAdapter.ViewHolder>() {
    abstract val options: List<Option>

    interface Option {
        fun setSelected(selected: Boolean)
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val layoutParent: View
    }
}
