package app.listeners

/** Told whether a watched view shrank (true, e.g. the keyboard opened) or grew back (false). */
interface VisibilityCallback {
    fun onVisibilityChanged(visible: Boolean)
}
