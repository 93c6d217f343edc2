package com.torritra.ui.activity

import androidx.appcompat.app.AppCompatActivity

/** The welcome video, with the members the shared click handlers use; its screen is the welcome video area's. */
abstract class WelcomeVideoActivity : AppCompatActivity() {
    abstract fun switchToBoothCentral()
}
