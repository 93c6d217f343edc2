package com.torritra.models

import adapters.TabsAdapter
import androidx.fragment.app.Fragment

/** A section of the event as a tab: its title and screen, and what the event's state says of it. */
class TabsModel(override var tabName: String, val tabFragment: Fragment) : TabsAdapter.Tab {
    var tabId = 0
    var tabOrignalName = ""
    var iconSvg = ""
    var embedCode = ""
    private var selected = false

    override fun isSelected(): Boolean = selected

    override fun setSelected(selected: Boolean) {
        this.selected = selected
    }
}
