package app.adapters

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.CommentItemBinding
import com.torritra.models.feeds.CommentsItem
import com.torritra.theme.views.CustomThemeImageView

/**
 * The Q&A questions of a session, room or booth (parentId, parentType), one row each; the rows,
 * their popup and the answers come with the Q&A area.
 */
abstract class QnaFragment(
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    @JvmField val commentsList: ArrayList<CommentsItem>?,
    @JvmField val parentId: String?,
    @JvmField val parentType: String?,
    @JvmField val actionListener: QnaActionListener?,
) : RecyclerView.Adapter<QnaFragment.ViewHolder>() {

    /** The context the options popup is built in. */
    @JvmField
    val popupContext: Context = context

    /** Whether the user moderates, whether moderation is on, and the access the user has (1 answer and delete, 2 delete, 3 answer). */
    @JvmField
    var isModerator: Boolean? = null
    @JvmField
    var moderationEnabled: Boolean = false
    @JvmField
    var accessType: Int = 0

    abstract fun deleteQuestion(position: Int)

    /** Shows the options (edit, delete) of the question at [position] under [anchor]. */
    abstract fun showOptionsMenu(context: Context, anchor: CustomThemeImageView, position: Int, holder: ViewHolder)

    /** Told of an action on a question: its code (3 = the edited text is submitted), its id, the text and its row. */
    interface QnaActionListener {
        fun onQnaAction(action: Int, parentId: String, itemId: String, text: String, position: Int)
    }

    class ViewHolder(@JvmField val binding: CommentItemBinding?, itemView: View) : RecyclerView.ViewHolder(itemView)
}
