package com.torritra.ui.activity

import android.os.Bundle
import app.callbacks.HostActivity
import app.callbacks.ViewAllNavigationListener
import components.ActivityComponentManager
import gh.b_2

class ViewAllNavigationActivity : HostActivity("ViewAllNavigationActivity"), b_2<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun f(): Any = componentManager.component

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, as the other activity bases do.
        (f() as ViewAllNavigationListener).navigateTo(this)
        super.onCreate(savedInstanceState)
    }
}
