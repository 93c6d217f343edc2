package com.torritra.ui.activity.main

import app.callbacks.HostActivity
import components.ActivityComponentManager
import gh.b_2

class MainActivity : HostActivity("MainActivity"), b_2<Any> {
    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun f(): Any = componentManager.component
}
