package com.torritra.ui.activity

import androidx.appcompat.app.AppCompatActivity
import navigation.FragmentHost

/** The contest screens' host, with the members the shared click handlers use; its screen is the contests area's. */
abstract class ContestNavigationActivity : AppCompatActivity() {
    abstract val fragmentNavigator: FragmentHost?

    abstract fun enableSubmit(enabled: Boolean)
}
