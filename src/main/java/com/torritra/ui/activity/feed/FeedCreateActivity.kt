package com.torritra.ui.activity.feed

import androidx.appcompat.app.AppCompatActivity

/** The new-post screen, with the members the shared click handlers use; its screen is the feed area's. */
abstract class FeedCreateActivity : AppCompatActivity() {
    abstract val pickMediaRequestCode: Int
}
