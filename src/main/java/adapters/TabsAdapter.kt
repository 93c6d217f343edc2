/*
 * Shows each Tab as a row with an icon and a label, and tints selected rows with the theme's
 * accent colour. Other rows get back the label's own colours. Every bind records the selected
 * position in previousSelected and gives the row a ClickDispatcher built from the adapter, the
 * position and the holder.
 */
package adapters

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R

/** A row of tabs, each an icon and a label; a tap selects one in the accent colour and tells the listener. */
open class TabsAdapter(val context: Context, val arrayList: List<Tab>, val tabListener: TabListener) :
    RecyclerView.Adapter<TabsAdapter.ViewHolder>() {

    /** The selected tab's position; -1 before any. */
    var previousSelected = -1

    /**
     * Each bind reads selection through isSelected, so after setSelected changes a tab, its row
     * only changes look once it is rebound.
     */
    interface Tab {
        val tabName: String
        fun isSelected(): Boolean
        fun setSelected(selected: Boolean)
    }

    interface TabListener {
        fun onTabSelected(position: Int, tab: Tab)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val binding: Binding? = Binding(itemView)
        /**
         * Read from the freshly inflated label before any tint is applied. This lets an unselected
         * row restore the layout's text colours even when its view was recycled from a tinted row.
         */
        val colors: ColorStateList = binding!!.txtTab.textColors
    }

    class Binding(root: View) {
        val imgTab: ImageView = root.findViewById(R.id.imgTab)
        val txtTab: TextView = root.findViewById(R.id.txtTab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_tab, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tab = arrayList[position]
        val binding = holder.binding!!
        binding.txtTab.text = tab.tabName
        if (tab.isSelected()) {
            // Only a selected row updates this, so it ends up holding the position of the most
            // recently bound selected row.
            previousSelected = position
            val accentColor = ThemeColors.getThemeColor(context, context.getString(R.string.ACCENT_COLOR))
            binding.imgTab.setColorFilter(accentColor)
            binding.txtTab.setTextColor(accentColor)
        } else {
            // A view reused from a selected row would keep the accent tint unless this branch
            // clears it.
            binding.imgTab.clearColorFilter()
            binding.txtTab.setTextColor(holder.colors)
        }
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    override fun getItemCount(): Int = arrayList.size
}
