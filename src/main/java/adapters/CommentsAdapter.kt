/*
 * Binds each comment row with the commenter's first name and the comment text. Only rows whose
 * commenter id equals userId show a more button. Tapping it builds a popup whose delete entry
 * hands a ClickDispatcher the adapter, the row's current position and the popup, then drops the
 * popup under the button.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.CommentsItem

/** A post's comments; the member's own have a menu whose delete goes to [commentActionListener]. */
class CommentsAdapter(
    val comments: List<CommentsItem>,
    val commentActionListener: CommentActionListener?,
    private val userId: String,
    val type: String? = null,
    val sessionComments: List<CommentsItem?>? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface CommentActionListener {
        /** [action] 3 deletes the comment [commentId] on row [position]. */
        fun onAction(action: Int, text: String, commentId: String, parentId: String, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_feed_comment, parent, false)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = comments[position]
        holder.itemView.findViewById<TextView>(R.id.tvCommenter).text = item.user?.firstName
        holder.itemView.findViewById<TextView>(R.id.tvComment).text = item.comment
        holder.itemView.findViewById<View>(R.id.imgMore).apply {
            // A null user never equals the non-null userId, so those rows hide the button. Both
            // VISIBLE and GONE are set on every bind so a recycled row does not keep the button
            // from a previous comment.
            visibility = if (item.user?.id == userId) View.VISIBLE else View.GONE
            setOnClickListener { anchor ->
                val menu = LayoutInflater.from(anchor.context).inflate(R.layout.popup_comment, null)
                // The popup is built fresh on each tap and is focusable (last argument true), so
                // it takes input while shown.
                val popup = PopupWindow(menu, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // bindingAdapterPosition is read at tap time rather than using the bound position,
                // so the dispatcher gets the row's current place even after the list has shifted.
                // It is NO_POSITION (-1) if the row is no longer in the adapter.
                menu.findViewById<View>(R.id.tvDelete).setOnClickListener(ClickDispatcher(this@CommentsAdapter, holder.bindingAdapterPosition, popup))
                popup.showAsDropDown(anchor)
            }
        }
    }

    override fun getItemCount() = comments.size
}
