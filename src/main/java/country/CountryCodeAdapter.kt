/*
 * Shows each country in an item_country row as its name with its dialling code in brackets, marked
 * when selected, and hands each row's taps to a ClickDispatcher built from the holder, this
 * adapter and the row's position.
 */
package country

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.onboarding.CountryState

/** The countries' dialling codes to pick one from: a tap selects the row's country alone. */
class CountryCodeAdapter(val countries: List<CountryState.Country>) : RecyclerView.Adapter<CountryCodeAdapter.ViewHolder>() {

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(CountryAdapter.Binding(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val country = countries[position]
        // A country named Chile with code +56 reads "Chile (+56)"; the second argument passes the
        // country's isSelected flag.
        holder.countryItemViewBinding.bind("${country.countryName} (${country.phoneCode})", country.isSelected)
        holder.countryItemViewBinding.rlParent.setOnClickListener(ClickDispatcher(holder, this, position))
    }

    class ViewHolder(val countryItemViewBinding: CountryAdapter.Binding) : RecyclerView.ViewHolder(countryItemViewBinding.rlParent)
}
