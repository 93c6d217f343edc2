package com.torritra.ui.activity.main

import androidx.lifecycle.ViewModelProvider
import app.callbacks.HostActivity
import components.ActivityComponentManager
import dh.a_2
import gh.b_2

class MainActivity : HostActivity("MainActivity"), b_2<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    /** The people tabs: the visible subsections' meta names, labels and default sort orders. */
    @JvmField
    val tabTypes = ArrayList<String>()
    @JvmField
    val tabLabels = ArrayList<String>()
    @JvmField
    val tabFilters = ArrayList<String>()

    override fun f(): Any = componentManager.component

    override fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        a_2.a(this) ?: super.getDefaultViewModelProviderFactory()
}
