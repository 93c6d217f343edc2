/*
 * Shows each poll option's title in a radio button checked by its isSelected. The button is not
 * clickable, so taps land on the row's parent layout, whose ClickDispatcher gets the holder, the
 * adapter and the position. options exposes the same items typed as Option, so selection can be
 * set through setSelected.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.GetOptionItem

/** A poll's options to pick one from: a tap hides the keyboard and selects that option alone. */
class OptionListAdapter(private val items: List<GetOptionItem>) : RecyclerView.Adapter<OptionListAdapter.ViewHolder>() {
    /**
     * The getter returns items itself, seen as Option through List's covariance, so setSelected
     * acts on the adapter's own entries.
     */
    val options: List<Option> get() = items

    interface Option {
        fun setSelected(selected: Boolean)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Declared nullable but always built here, so the safe call at bind time finds the layout.
         */
        val binding: Binding? = object : Binding {
            override val layoutParent: View = itemView.findViewById(R.id.layoutParent)
        }
        val option: RadioButton = itemView.findViewById(R.id.rbOption)
    }

    interface Binding {
        val layoutParent: View
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_poll_option, parent, false))

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.option.text = items[position].title
        holder.option.isChecked = items[position].isSelected
        // A non-clickable button cannot toggle itself, so its checked state comes only from
        // isSelected at bind time.
        holder.option.isClickable = false
        holder.binding?.layoutParent?.setOnClickListener(ClickDispatcher(holder, this, position))
    }
}
