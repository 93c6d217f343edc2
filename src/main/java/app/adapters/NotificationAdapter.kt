package app.adapters

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.NotificationItemBinding
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.notification.ListItem
import com.torritra.ui.activity.feed.FeedDetailActivity
import com.torritra.viewmodels.feed.FeedViewModel
import com.torritra.viewmodels.meeting.MeetingInteractionViewModel

/** The notifications sheet's list, one row each with its unread marker, its text and, where offered, accepting the meeting; a tap opens what the row is about (ClickDispatcher). */
class NotificationAdapter(
    val notifications: ArrayList<ListItem>,
    source: String,
    val activity: FragmentActivity,
    val context: Context,
    private val meetingInteractionViewModel: MeetingInteractionViewModel,
    requireActivity: FragmentActivity,
    feedViewModel: FeedViewModel,
    val closeCallback: CloseCallback
) : RecyclerView.Adapter<NotificationAdapter.ViewHolder>() {

    /** Opens the post [id] on its own screen; [mode] is the notification's context (POLL_CREATED, POST_CREATED, POST_COMMENT). */
    fun openFeed(id: String, mode: String) {
        val intent = Intent(context, FeedDetailActivity::class.java)
        intent.putExtra("camefrom", NotificationAdapter::class.java.simpleName)
        intent.putExtra("FEED_ID", id)
        intent.putExtra("TYPE", mode)
        context.startActivity(intent)
    }

    /** Closes the notifications panel, before a notification opens a screen under it. */
    interface CloseCallback {
        fun close()

        /** The row [position]'s call to action was used; its answer updates that row. */
        fun onCtaUsed(position: Int)
    }

    class ViewHolder(val binding: NotificationItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_notification, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
        val item = notifications[position]
        holder.binding.tvMessage.text = item.message
        holder.binding.btnCta.visibility = if (item.showCta == true) View.VISIBLE else View.GONE
        holder.binding.btnCta.setOnClickListener {
            closeCallback.onCtaUsed(position)
            meetingInteractionViewModel.updateMeetingStatus(Request(Payload<Any>(mapOf("meetingId" to item.contextId, "status" to "ACCEPTED"))))
        }
    }

    override fun getItemCount(): Int = notifications.size
}
