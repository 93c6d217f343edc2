package com.torritra.models

import androidx.fragment.app.Fragment

/** A section of the event as a tab: its title and screen, and what the event's state says of it. */
class TabsModel(var tabName: String, val tabFragment: Fragment) {
    var tabId = 0
    var tabOrignalName = ""
    var iconSvg = ""
    var embedCode = ""
    var selected = false
}
