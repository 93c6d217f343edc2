package app.callbacks

/** Told what became of a sheet or page opened for a result ("DISMISS", "BOOKMARK_REMOVED"...). */
interface ResultCallback {
    fun onResult(result: String)
}
