package app.socket

import io.socket.client.IO
import io.socket.client.Socket

/** One socket.io connection to the event server at [url], opened on first use. */
class SocketManager(private val url: String) {
    private var socket: Socket? = null

    fun getSocket(): Socket = socket ?: IO.socket(url).also {
        socket = it
        it.connect()
    }

    /** Closes the connection; the next [getSocket] opens a new one. */
    fun disconnect() {
        socket?.disconnect()
        socket = null
    }
}
