/*
 * Shows each cover's name in a single-choice row, checked when its position equals
 * selectedPosition; each tap goes to a ClickDispatcher given the adapter, the position and the
 * cover.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.onboarding.CoverImage

/** The cover images to pick from, the picked one checked; a tap picks one and reports it. */
class CoverImageAdapter(private val covers: List<CoverImage>, val onCoverImageSelected: (CoverImage) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * -1 matches no row, so nothing is checked. After changing this, rows must be rebound for the
     * check to move.
     */
    var selectedPosition: Int = -1

    override fun getItemCount(): Int = covers.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_single_choice, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = holder.itemView as CheckedTextView
        row.text = covers[position].name
        // Set both ways on every bind because recycled rows keep their old checked state.
        row.isChecked = position == selectedPosition
        row.setOnClickListener(ClickDispatcher(this, position, covers[position]))
    }
}
