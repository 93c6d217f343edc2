package app.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.main.TabClickListener
import app.theme.ThemeColors
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.TabsModel
import com.torritra.ui.activity.main.MainActivity

/** A row of the main screen's tabs; the selected one in the accent colour, a tap opens one. */
class ReceptionTabsAdapter(val tabs: ArrayList<TabsModel>, val activity: MainActivity, val listener: TabClickListener) :
    RecyclerView.Adapter<ReceptionTabsAdapter.ViewHolder>() {

    class ViewHolder(val title: TextView, val colors: ColorStateList) : RecyclerView.ViewHolder(title)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val title = LayoutInflater.from(activity).inflate(R.layout.tab_custom_textview, parent, false) as TextView
        val padding = AppUtils.dpToPx(activity.resources, 12)
        title.setPadding(padding, padding, padding, padding)
        return ViewHolder(title, title.textColors)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val tab = tabs[position]
        holder.title.text = tab.tabName
        if (tab.selected) {
            holder.title.setTextColor(ThemeColors.getThemeColor(activity, activity.getString(R.string.ACCENT_COLOR)))
        } else {
            holder.title.setTextColor(holder.colors)
        }
        holder.title.setOnClickListener { listener.onTabClick(tab) }
    }

    override fun getItemCount(): Int = tabs.size
}
