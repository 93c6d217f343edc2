package country

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.onboarding.CountryState

/** The countries to pick one from: a tap selects the row's country alone and tells [countryListener]. */
class CountryAdapter(val countries: List<CountryState.Country>, val countryListener: CountryListener) :
    RecyclerView.Adapter<CountryAdapter.ViewHolder>() {

    interface CountryListener {
        /** Another country is now the selected one. */
        fun onSelectionChanged()
    }

    override fun getItemCount() = countries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(Binding(LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.countryItemViewBinding.bind(countries[position].countryName, countries[position].isSelected)
        holder.countryItemViewBinding.rlParent.setOnClickListener(ClickDispatcher(holder, this, position))
    }

    class ViewHolder(val countryItemViewBinding: Binding) : RecyclerView.ViewHolder(countryItemViewBinding.rlParent)

    /** A country row: the name on a background marking the selected one. */
    class Binding(val rlParent: View) {
        val tvCountryName: TextView = rlParent.findViewById(R.id.tvCountryName)

        fun bind(text: String?, selected: Boolean) {
            tvCountryName.text = text
            rlParent.setBackgroundColor(if (selected) Color.LTGRAY else Color.TRANSPARENT)
        }
    }
}
