package adapters

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.IndustryItem

/** The industries to pick from, with the members the shared click handlers use. */
abstract class IndustryAdapter : RecyclerView.Adapter<IndustryAdapter.ViewHolder>() {
    abstract val industries: List<IndustryItem?>

    /** Draws the row's layout and label as selected or not. */
    abstract fun updateSelection(selected: Boolean?, layout: View?, label: TextView?)

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val layoutIndustry: View
        val txtIndustry: TextView
    }
}
