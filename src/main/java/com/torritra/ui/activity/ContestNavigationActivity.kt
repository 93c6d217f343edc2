package com.torritra.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.torritra.models.contest.ContestListItem
import navigation.FragmentHost

/** The contest screens' host, with the members the shared click handlers use; its screen is the contests area's. */
abstract class ContestNavigationActivity : AppCompatActivity() {
    abstract val fragmentNavigator: FragmentHost?

    /** The contest its pages show. */
    abstract val contestListItem: ContestListItem?

    abstract fun enableSubmit(enabled: Boolean)
}
