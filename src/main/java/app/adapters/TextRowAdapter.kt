/*
 * Shows each item of a list as one row of the platform's single-line text layout. The row's text
 * comes from the given function when the row is bound, and a null text shows an empty row.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** A list shown one text row per item. */
open class TextRowAdapter<T>(private val items: List<T>, private val text: (T) -> String?) :
    RecyclerView.Adapter<TextRowAdapter.RowHolder>() {

    class RowHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.textView.text = text(items[position])
    }

    override fun getItemCount(): Int = items.size
}
