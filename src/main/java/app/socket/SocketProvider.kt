package app.socket

import com.torritra.di.Store
import java.net.URI

/** The app's one socket connection (to the API server's root), shared by every screen; cleared at logout. */
object SocketProvider {
    @JvmField
    var instance: SocketManager? = null

    fun get(): SocketManager = instance ?: SocketManager(URI(Store.apiBaseUrl).resolve("/").toString()).also { instance = it }
}
