/*
 * Holds the booths of a booth list and binds each one to a booth_item row showing its name and
 * size, with an empty size when it has none. setBoothList replaces the rows, and addBoothList
 * appends a page and notifies only the inserted range.
 */
package app.bravano.filter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.BravanoItem

/** The booths of the booth list, a row per booth; large (1) and medium (2) booths show their size; a tap on a row goes to [onClick]. */
class BoothAdapter(private val onClick: (BravanoItem) -> Unit = {}) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private val booths = ArrayList<BravanoItem>()

    fun setBoothList(booths: ArrayList<BravanoItem>) {
        this.booths.clear()
        this.booths.addAll(booths)
        notifyDataSetChanged()
    }

    fun addBoothList(booths: ArrayList<BravanoItem>) {
        this.booths.addAll(booths)
        // The new rows start after the old ones: with 10 rows and 5 added, positions 10 to 14 are
        // inserted.
        notifyItemRangeInserted(this.booths.size - booths.size, booths.size)
    }

    // The view type only tells RecyclerView which rows share holders; every type inflates the same
    // layout.
    override fun getItemViewType(position: Int) = booths[position].viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.booth_item, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.tvBoothName).text = booths[position].name
        holder.itemView.findViewById<TextView>(R.id.tvBoothSize).text = booths[position].boothSize.orEmpty()
        // The position is read at tap time, so the booth now at that row is passed.
        holder.itemView.setOnClickListener { onClick(booths[holder.bindingAdapterPosition]) }
    }

    override fun getItemCount() = booths.size
}
