package adapters

import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.feeds.CommentsItem

/** A post's or session's comments (type SESSION_TYPE), with the members the shared click handlers use. */
abstract class CommentsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    abstract val type: String?
    abstract val comments: List<CommentsItem>
    abstract val sessionComments: List<CommentsItem?>?
    abstract val commentActionListener: CommentActionListener?

    interface CommentActionListener {
        /** [action] 3 deletes the comment [commentId] on row [position]. */
        fun onAction(action: Int, text: String, commentId: String, parentId: String, position: Int)
    }
}
