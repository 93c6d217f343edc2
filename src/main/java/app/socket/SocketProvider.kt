package app.socket

import com.torritra.di.Store

/** The app's one socket connection (to Store.socketUrl), shared by every screen; cleared at logout. */
object SocketProvider {
    @JvmField
    var instance: SocketManager? = null

    fun get(): SocketManager = instance ?: SocketManager(Store.socketUrl).also { instance = it }
}
