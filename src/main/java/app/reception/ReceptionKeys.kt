package app.reception

object ReceptionKeys {
    /** The reception screen's name, as its lists pass it to the adapters they build. */
    const val TAG = "ReceptionFragment"
}
