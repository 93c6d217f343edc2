package country

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The countries' phone codes to pick one from, with the members the shared click handlers use. */
abstract class CountryCodeAdapter : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {
    abstract val countries: List<CountryAdapter.Country>

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val countryItemViewBinding: CountryAdapter.Binding?
    }
}
