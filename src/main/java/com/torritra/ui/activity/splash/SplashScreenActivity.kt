package com.torritra.ui.activity.splash

import android.content.Intent
import android.os.Bundle
import com.torritra.ui.activity.main.MainActivity
import ui.base.InjectableActivity

class SplashScreenActivity : InjectableActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
