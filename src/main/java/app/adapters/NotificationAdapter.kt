package app.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.notification.ListItem

/** The user's notifications, with the members the shared click handlers use. */
abstract class NotificationAdapter : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {
    abstract val notifications: List<ListItem?>
    abstract val activity: Activity
    abstract val context: Context
    abstract val closeCallback: CloseCallback

    /** Opens the post [id]; [mode] is the notification's context (POLL_CREATED, POST_COMMENT...). */
    abstract fun openFeed(id: String, mode: String)

    /** Closes the notifications panel, before a notification opens a screen under it. */
    interface CloseCallback {
        fun close()
    }

    abstract class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        abstract val binding: Binding?
    }

    interface Binding {
        val layoutUnread: View
    }
}
