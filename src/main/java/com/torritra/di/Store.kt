package com.torritra.di

/** Build settings: the preferences-file suffix and the server addresses, set for this machine. */
object Store {
    @JvmField
    var appType: String = EventType.SINGLE.name

    @JvmField
    var apiBaseUrl: String = "http://localhost:8080/api/"

    @JvmField
    var imageBaseUrl: String = "http://localhost:8080/images/"

    @JvmField
    var mediaBaseUrl: String = "http://localhost:8080/media/"

    /** The event server's socket.io side (live channels of rooms, sessions and booths). */
    @JvmField
    var socketUrl: String = "http://localhost:8080/"

    enum class EventType { SINGLE, MULTI }
}
