package qc

/** A scroll handler that can be switched off. */
interface ScrollCallback {
    fun setEnabled(enabled: Boolean)
}
