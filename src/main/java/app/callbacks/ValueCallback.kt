package app.callbacks

/** Receives the option picked in a picker dialog (a cover image, an option text, a language...). */
interface ValueCallback {
    fun onValueSelected(selectedOption: Any?)
}
