package app.adapters

import adapters.TabsAdapter
import app.main.TabClickListener
import com.torritra.models.TabsModel
import com.torritra.ui.activity.main.MainActivity

/** A row of the main screen's tabs: the selected one in the accent colour, a tap opens one. */
class ReceptionTabsAdapter(tabs: ArrayList<TabsModel>, activity: MainActivity, listener: TabClickListener) :
    TabsAdapter(activity, tabs, listener)
