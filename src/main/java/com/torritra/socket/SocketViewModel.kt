package com.torritra.socket

import androidx.lifecycle.ViewModel
import app.socket.SocketManager
import app.socket.SocketProvider
import io.socket.client.Socket

/** The event server's socket for a screen: the app's shared connection. */
class SocketViewModel : ViewModel() {
    val socketManager: SocketManager = SocketProvider.get()

    fun getSocket(): Socket = socketManager.getSocket()
}
