package com.torritra.ui.activity.exhibitorcentral

import androidx.appcompat.app.AppCompatActivity

/** A product's video, with the members the shared click handlers use; its screen is the exhibitors area's. */
abstract class ProductVideoActivity : AppCompatActivity() {
    abstract val isFullScreen: Boolean

    abstract fun toggleFullScreen()

    /** Stops the video and closes the screen. */
    abstract fun finishVideo()
}
