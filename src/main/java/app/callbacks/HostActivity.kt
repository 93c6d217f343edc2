package app.callbacks

import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's main screens (MainActivity, ViewAllNavigationActivity, search, profile).
 */
abstract class HostActivity(screenName: String) : AppCompatActivity()
