package app.callbacks

/** Receives an int as it changes (an upload's progress in percent...). */
interface IntCallback {
    fun onIntValue(value: Int)
}
