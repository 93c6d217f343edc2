/*
 * Lists IndustryItem entries as multiple-choice rows whose check mark mirrors each item's selected
 * flag. A tap flips that flag on the item object itself and rebinds the row, so the check mark
 * follows the flag.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.onboarding.IndustryItem

/** The interests list of onboarding: its own copy of the interests, each picked or not; a tap picks or unpicks one. */
class InterestsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    @JvmField
    val interestList = ArrayList<IndustryItem?>()

    override fun getItemCount(): Int = interestList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_multiple_choice, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = interestList[position]
        val row = holder.itemView as CheckedTextView
        row.text = item?.name
        // A null item or a null flag shows unchecked.
        row.isChecked = item?.selected == true
        row.setOnClickListener {
            // A null or false flag becomes true and true becomes false. The rebind uses the
            // holder's current position, not the position captured at bind time.
            item?.selected = item?.selected != true
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
