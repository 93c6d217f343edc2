package popups

import android.content.Context

/** The choice of a contest entry's type, with the members the shared click handlers use. */
abstract class ContestTypePopup {
    abstract val hostContext: Context

    abstract fun close()
}
