package com.torritra.ui.activity.exhibitorcentral

import androidx.appcompat.app.AppCompatActivity
import navigation.FragmentHost

/** Exhibitor central, whose pages its fragment host shows; its screen is the exhibitors area's. */
abstract class ExhibitorCentralActivity : AppCompatActivity() {
    abstract val fragmentHost: FragmentHost?
}
