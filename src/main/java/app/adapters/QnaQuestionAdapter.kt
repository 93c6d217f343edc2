package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.CommentItemBinding
import com.torritra.agchemsummit2022.R
import com.torritra.models.feeds.CommentsItem
import com.torritra.models.virtualBooth.ListItem
import com.torritra.theme.views.CustomThemeImageView

/**
 * The Q&A questions of a session, room or booth (parentId, parentType), one row each: the asker's
 * profile, the question with its edit and delete popup, its likes and its answer. In a session,
 * [commentsList] holds the same questions as the session's comments.
 */
class QnaQuestionAdapter(
    @JvmField val context: Context,
    @JvmField val activity: Activity,
    @JvmField val commentsList: ArrayList<CommentsItem>?,
    @JvmField val parentId: String?,
    @JvmField val parentType: String?,
    @JvmField val actionListener: QnaActionListener?,
) : RecyclerView.Adapter<QnaQuestionAdapter.ViewHolder>() {

    /** The questions shown, and the screen they are on ("SessionQnA", "ROOMS"...). */
    @JvmField
    val questions = ArrayList<ListItem>()
    @JvmField
    var screenType = ""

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

    override fun getItemCount() = questions.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.comment_item, parent, false)
        return ViewHolder(CommentItemBinding(null, view), view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val b = holder.binding!!
        val item = questions[position]
        holder.itemView.findViewById<TextView>(R.id.tvQuestion).text = item.question
        holder.itemView.findViewById<TextView>(R.id.tvAnswer).text = item.answer
        b.editText.setText(item.question)
        b.likeCountText.text = (item.likes ?: 0).toString()
        b.profileImage.setOnClickListener(
            if (commentsList != null) AttendeeProfileClickListener(commentsList, position, this, b.profileImage, 1)
            else QnaItemClickListener(questions, position, holder, this, 0)
        )
        b.moreOptions.setOnClickListener(QnaItemClickListener(questions, position, holder, this, 1))
        b.submitLayout.setOnClickListener(QnaItemClickListener(questions, position, holder, this, 2))
        b.likeCountText.setOnClickListener(QnaLikesAndAnswerListener(questions, position, this, screenType, holder))
        QnaLikesAndAnswerListener(questions, position, holder, this, screenType).onClick(holder.itemView)
    }

    /** Asks the listener to delete the question at [position] (action 2). */
    fun deleteQuestion(position: Int) {
        actionListener?.onQnaAction(2, parentId.orEmpty(), questions[position].id.orEmpty(), "", position)
    }

    /** Shows the options (edit, delete) of the question at [position] under [anchor]. */
    fun showOptionsMenu(context: Context, anchor: CustomThemeImageView, position: Int, holder: ViewHolder) {
        val view = LayoutInflater.from(context).inflate(R.layout.popup_qna_options, null)
        val popup = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        view.findViewById<View>(R.id.tvEdit).setOnClickListener(CommentPopupClickListener(holder, this, popup))
        view.findViewById<View>(R.id.tvDelete).setOnClickListener(CommentPopupClickListener(this, holder, popup))
        popup.showAsDropDown(anchor)
    }

    /** Told of an action on a question: its code (2 = delete, 3 = the edited text is submitted), its id, the text and its row. */
    interface QnaActionListener {
        fun onQnaAction(action: Int, parentId: String, itemId: String, text: String, position: Int)
    }

    class ViewHolder(@JvmField val binding: CommentItemBinding?, itemView: View) : RecyclerView.ViewHolder(itemView)
}
