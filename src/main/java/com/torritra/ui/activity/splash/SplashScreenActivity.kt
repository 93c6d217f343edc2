package com.torritra.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import app.callbacks.ResponseObserver
import app.clip.MyUtils
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.viewmodels.statecall.StateCallViewModel
import ui.base.BaseSplashScreenActivity

/** The launcher: asks for the event's state, the app's first call; its answer opens the event, its failure shows. */
class SplashScreenActivity : BaseSplashScreenActivity() {
    private val stateCallViewModel: StateCallViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        stateCallViewModel.response.observe(this) {
            // The event opens with its welcome video when its state says so.
            val next = if (it?.success?.data?.showWelcomeVideo == "YES") WelcomeVideoActivity::class.java else MainActivity::class.java
            startActivity(Intent(this, next))
            finish()
        }
        stateCallViewModel.error.observe(this, ResponseObserver(this))
        stateCallViewModel.fetchStateCall(MyUtils.isOnline(this))
    }
}
