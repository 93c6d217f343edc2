package country

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The countries to pick one from, with the members the shared click handlers use. */
abstract class CountryAdapter : RecyclerView.Adapter<CountryAdapter.ViewHolder>() {
    abstract val countries: List<Country>
    abstract val countryListener: CountryListener

    interface Country {
        fun setSelected(selected: Boolean)
    }

    interface CountryListener {
        /** Another country is now the selected one. */
        fun onSelectionChanged()
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val countryItemViewBinding: Binding?
    }

    interface Binding {
        val rlParent: View
    }
}
