/*
 * Each row shows an industry's name and is coloured by its isSelected flag through
 * updateSelection; a tap on the row goes to a ClickDispatcher given the adapter, the position and
 * the holder. A null entry in the list gives an empty label and the unselected look.
 */
package adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.onboarding.IndustryItem

/** The industries to pick from: a tap toggles the row's industry. */
class IndustryAdapter(val industries: List<IndustryItem?>) : RecyclerView.Adapter<IndustryAdapter.ViewHolder>() {

    override fun getItemCount() = industries.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(Binding(LayoutInflater.from(parent.context).inflate(R.layout.item_industry, parent, false)))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.txtIndustry.text = industries[position]?.name
        // updateSelection takes the views themselves rather than a holder, so it can restyle any
        // row's views directly.
        updateSelection(industries[position]?.isSelected, holder.binding.layoutIndustry, holder.binding.txtIndustry)
        holder.binding.layoutIndustry.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    /** Draws the row's layout and label as selected or not. */
    fun updateSelection(selected: Boolean?, layout: View?, label: TextView?) {
        // Only true counts as selected, giving a dark grey background with white text; false and
        // null both give a transparent background with black text.
        layout?.setBackgroundColor(if (selected == true) Color.DKGRAY else Color.TRANSPARENT)
        label?.setTextColor(if (selected == true) Color.WHITE else Color.BLACK)
    }

    /**
     * The holder's item view is the row layout itself, which is also the view that gets the click
     * listener.
     */
    class ViewHolder(val binding: Binding) : RecyclerView.ViewHolder(binding.layoutIndustry)

    class Binding(val layoutIndustry: View) {
        val txtIndustry: TextView = layoutIndustry.findViewById(R.id.txtIndustry)
    }
}
