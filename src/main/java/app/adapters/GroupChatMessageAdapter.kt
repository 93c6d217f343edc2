/*
 * Renders a list of chat messages in a RecyclerView, using one of two row layouts chosen by the
 * cameFrom string given at construction: "MAIN_STAGE_CHAT" gets the interactive layout and every
 * other value gets the standard one. onBindViewHolder reads the message at the holder's absolute
 * position and fills the row through bindMedia, bindMessageTime, bindSenderName, bindMessageBubble
 * and bindReactions, in that order. It then wires click listeners that call back into the public
 * methods further down. The messages list is the shared state, and bindMessageBubble writes
 * isChatHighlighted back onto items when the host is a SessionDetailActivity.
 */
package app.adapters

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.theme.ThemeColors
import com.giphy.sdk.ui.views.GPHMediaView
import com.torritra.agchemsummit2022.R
import com.torritra.application.TorritraApplicationClass
import com.torritra.di.Store
import com.torritra.models.chat.EmojiModel
import com.torritra.models.virtualBooth.MessagesItem
import com.torritra.theme.views.CustomThemeLinearLayout
import com.torritra.theme.views.CustomThemeTextView
import com.torritra.theme.views.MentionTextView
import com.torritra.theme.views.RoundedView
import com.torritra.ui.activity.session.SessionDetailActivity
import app.callbacks.MessageItemClickListener
import app.reception.AttendeeListDialogFragment
import app.config.EventConfig
import app.chat.LoungeChatFragment
import app.dialogs.ConfirmDialog
import app.chat.databinding.ChatMessageItemBinding
import app.chat.databinding.InteractiveChatMessageItemBinding
import app.chat.databinding.ReactionEmojiScrollviewBinding
import app.dialog.AlertDialogClickCallback
import app.utils.AppPreferences
import app.utils.AppUtils
import app.utils.DateTimeUtils
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

/**
 * cameFrom sets the row layout. When it equals AttendeeListDialogFragment's simple class name, it
 * also turns on compact fixed-width sizing in onBindViewHolder. activity is cast to
 * FragmentActivity whenever a dialog is shown and checked against SessionDetailActivity for
 * main-stage highlighting. chatActionListener may be null, and each use of it goes through a null
 * check.
 */
@Suppress("DEPRECATION")
class GroupChatMessageAdapter(
    @JvmField var messages: ArrayList<MessagesItem>,
    private  val cameFrom: String,
    val activity: Activity,
    private val context: Context,
    @JvmField val chatActionListener: LoungeChatFragment? = null,
    private var mentionListener: ItemActionListener? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        context.getString(R.string.PIN).uppercase()
        this.messages = messages
    }

    /**
     * Callback for row actions and mention taps. In this adapter, onMessageAction is called only
     * by onPinClick, with option 1 and viewId 0. onMentionClick receives mentions tapped in any
     * message text.
     */
    interface ItemActionListener {
        fun onMessageAction(id: String, option: Int, pos: Int, text: String, viewId: Int)
        fun onMentionClick(item: MentionTextView.MentionItem)
    }

    /**
     * Set as the listener of the profile dialog that openAttendeeProfile opens. Its body is empty,
     * so it overrides nothing from AttendeeListDialogFragment.Listener.
     */
    class AttendeeDialogListener : AttendeeListDialogFragment.Listener

    /**
     * Holder for the interactive layout used when cameFrom is "MAIN_STAGE_CHAT". Its binding is a
     * JvmField, so Java callers reach it as a plain field.
     */
    inner class InteractiveChatViewHolder(@JvmField val binding: InteractiveChatMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Holder for the standard layout. Only rows of this type get the role-based options visibility
     * rules, and only they can be pinned through onPinClick.
     */
    inner class ChatMessageViewHolder(val binding: ChatMessageItemBinding) :
        RecyclerView.ViewHolder(binding.root)


    /**
     * viewType is ignored, so one adapter instance only ever creates a single holder type, fixed
     * by cameFrom for its whole life. Rows are inflated with attachToParent false so that
     * RecyclerView can attach them itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder: RecyclerView.ViewHolder
        if (cameFrom == "MAIN_STAGE_CHAT") {
            val binding = InteractiveChatMessageItemBinding.inflate(inflater, parent, false)
            holder = InteractiveChatViewHolder(binding)
        } else {
            val binding = ChatMessageItemBinding.inflate(inflater, parent, false)
            holder = ChatMessageViewHolder(binding)
        }
        return holder
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is ChatMessageViewHolder) {
            val pos = viewHolder.absoluteAdapterPosition

            // Inside the attendee dialog, the list is laid out as compact fixed-width cards. With
            // three items, item 0 gets start 6sdp and end 3sdp, item 1 gets 3sdp on both sides,
            // and item 2 gets 3sdp start and 6sdp end, so the outer edges are wider than the gaps.
            // A single item gets no horizontal margins. The cast requires messageRoot to sit
            // inside a RelativeLayout.
            if (cameFrom == AttendeeListDialogFragment::class.java.simpleName) {
                val param = viewHolder.binding.messageRoot.layoutParams as RelativeLayout.LayoutParams
                param.topMargin =
                    context.resources.getDimensionPixelSize(R.dimen._6sdp)

                param.bottomMargin = 0

                if (itemCount > 1) {
                    if (pos == 0) {
                        param.marginStart =
                            context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    } else {
                        param.marginStart =
                            context.resources.getDimensionPixelSize(R.dimen._3sdp)
                    }
                    if (pos == itemCount - 1) {
                        param.marginEnd =
                            context.resources.getDimensionPixelSize(R.dimen._6sdp)
                    } else {
                        param.marginEnd =
                            context.resources.getDimensionPixelSize(R.dimen._3sdp)
                    }
                } else {
                    param.marginStart = 0
                    param.marginEnd = 0
                }
                param.width =
                    context.resources.getDimensionPixelSize(R.dimen._64sdp)

                // Reassigning the params object is what makes the view pick up the changed margins
                // and width.
                viewHolder.binding.messageRoot.layoutParams = param

            }
            // Cleared first because bindMessageBubble only sets text when the message has content;
            // otherwise a recycled row would keep the previous message's text.
            viewHolder.binding.txtRepliedMessage.text = ""
            bindMedia(
                messages[viewHolder.absoluteAdapterPosition],
                viewHolder.binding.progress,
                viewHolder.binding.gifView,
                viewHolder.binding.txtRepliedMessage,
                viewHolder
            )
            // Time and sender name are bound before the bubble, and neither depends on the bubble
            // styling.
            bindMessageTime(viewHolder.binding.msgTime, messages[viewHolder.absoluteAdapterPosition])
            bindSenderName(
                viewHolder.binding.txtRepliedUserName,
                messages[viewHolder.absoluteAdapterPosition]
            )
            bindMessageBubble(
                viewHolder.absoluteAdapterPosition,
                viewHolder.binding.rounded,
                viewHolder.binding.txtRepliedMessage,
                viewHolder.binding.messageInfoParent,
                viewHolder
            )
            bindReactions(viewHolder, viewHolder.binding.reactionEmojiScrollview)

            val popupMessageImageView = viewHolder.binding.imgOptions
            val appPreferences = AppPreferences.getInstance(context)
            val loggedInUserID = appPreferences?.getString("LoggedInUSerMongoId", "")
            val userRole = AppPreferences.getInstance(activity)?.getString("USER_ROLE", "")

            // Admins, moderators and hosts get the options on every message; other users only on their own
            if (userRole == "ADMIN") {
                popupMessageImageView.visibility = View.VISIBLE
            } else {
                if (chatActionListener?.isModerateQna != null && chatActionListener!!.isModerateQna!!) {
                    popupMessageImageView.visibility = View.VISIBLE
                } else {
                    // This covers users who are neither admins nor moderators. With a chat
                    // listener whose user is not the host, only the viewer's own messages show the
                    // options button. Other messages get INVISIBLE, so the row keeps its width. A
                    // host, or any row bound without a chatActionListener, shows the button on
                    // every message.
                    if(chatActionListener!=null && !chatActionListener!!.isHost){
                        if (loggedInUserID == messages[viewHolder.absoluteAdapterPosition].userId) {
                            popupMessageImageView.visibility = View.VISIBLE
                        } else {
                            popupMessageImageView.visibility = View.INVISIBLE
                        }
                    }else{
                        popupMessageImageView.visibility = View.VISIBLE
                    }

                }
            }
            // profileUrl is empty when the sender has no picture, and firstName holds the initials
            // from formattedFirstName. Both are passed together to AppUtils.loadProfileImage.
            val profileUrl = profilePictureUrl(viewHolder)
            val firstName = formattedFirstName(viewHolder)

            AppUtils.loadProfileImage(
                context,
                viewHolder.binding.ivUserProfilePicture,
                viewHolder.binding.ivUserProfilePicture,
                profileUrl,
                firstName
            )
            viewHolder.binding.imgOptions.setOnClickListener(
                com.google.android.exoplayer2.ui.ChatMessageOptionsClickListener(
                    this,
                    viewHolder
                )
            )
            viewHolder.binding.ivUserProfilePicture.setOnClickListener(
                MessageItemClickListener(this, viewHolder, viewHolder)
            )
            viewHolder.itemView.setOnClickListener(
                ViewHolderClickListener(
                    viewHolder,
                    this
                )
            )
        } else if (viewHolder is InteractiveChatViewHolder) {
            // Same compact card width and vertical margins as the standard row. Here only the
            // single-item case changes the horizontal margins; with more items, the margins
            // already in messageRoot's params are kept.
            if (cameFrom == AttendeeListDialogFragment::class.java.simpleName) {
                val param = viewHolder.binding.messageRoot.layoutParams as RelativeLayout.LayoutParams
                param.topMargin =
                    context.resources.getDimensionPixelSize(R.dimen._6sdp)

                param.bottomMargin = 0

                if (itemCount > 1) {

                } else {
                    param.marginStart = 0
                    param.marginEnd = 0
                }
                param.width =
                    context.resources.getDimensionPixelSize(R.dimen._64sdp)

                viewHolder.binding.messageRoot.layoutParams = param

            }
            viewHolder.binding.txtRepliedMessage.text = ""

            bindMedia(
                messages[viewHolder.absoluteAdapterPosition],
                viewHolder.binding.progress,
                viewHolder.binding.gifView,
                viewHolder.binding.txtRepliedMessage,
                viewHolder
            )
            bindMessageTime(viewHolder.binding.msgTime, messages[viewHolder.absoluteAdapterPosition])
            bindSenderName(
                viewHolder.binding.txtRepliedUserName,
                messages[viewHolder.absoluteAdapterPosition]
            )
            // The interactive layout passes linRepliedMessage as the bubble container, where the
            // standard row passes messageInfoParent.
            bindMessageBubble(
                viewHolder.absoluteAdapterPosition,
                viewHolder.binding.rounded,
                viewHolder.binding.txtRepliedMessage,
                viewHolder.binding.linRepliedMessage,
                viewHolder
            )
            // Runs after bindMessageBubble, so in this layout the link colour always ends up as
            // ThemeColors.getLinkColor. This replaces the default link colour that
            // bindMessageBubble sets for messages not on the main stage.
            viewHolder.binding.txtRepliedMessage.setLinkColor(ThemeColors.getLinkColor(context))
            bindReactions(
                viewHolder, viewHolder.binding.reactionEmojiScrollview
            )
            val profileUrl = profilePictureUrl(viewHolder)
            val firstName = formattedFirstName(viewHolder)

            AppUtils.loadProfileImage(
                context,
                viewHolder.binding.ivUserProfilePicture,
                viewHolder.binding.ivUserProfilePicture,
                profileUrl,
                firstName
            )
            viewHolder.binding.ivUserProfilePicture.setOnClickListener(
                MessageActionClickListener(this, viewHolder, viewHolder)
            )
            viewHolder.binding.imgOptions.setOnClickListener(
                MessageActionClickListener(viewHolder, this, viewHolder)
            )
            // Uses the position parameter rather than absoluteAdapterPosition. For GIPHY media
            // this block runs last, so its link colour, primary font colour and uniform padding
            // replace what bindMessageBubble chose. That includes the zero padding
            // bindMessageBubble gives GIF messages that are not highlighted.
            if (messages[position].mediaId != null && !messages[position].mediaId.isNullOrEmpty() && messages[position].mediaProvider != null && !messages[position].mediaProvider.isNullOrEmpty()) {
                if (messages[position].mediaProvider.equals(
                        context.getString(R.string.GIPHY),
                        true
                    )
                ) {
                    val padding = AppUtils.dpToPx(
                        activity.resources,
                        activity.resources.getDimension(R.dimen._2sdp).toInt()
                    )
                    viewHolder.binding.txtRepliedMessage.setLinkColor(ThemeColors.getLinkColor(context))
                    viewHolder.binding.txtRepliedMessage.setTextColor(
                        ThemeColors.getThemeColor(
                            context,
                            context.getString(R.string.PRIMARY_FONT_COLOR)
                        )
                    )
                    viewHolder.binding.linRepliedMessage.setPadding(
                        padding, padding, padding, padding
                    )
                }
            }
        }

    }

    /**
     * Shows only the time for a message created on the current day, and a bullet, the dd/MM/yyyy
     * date and the time for older ones. The message date uses the per-event locale stored under
     * "LOCALE_BY_EVENT_" plus the event id (default "EN"). It is then compared as text with
     * today's date from DateTimeUtils.formatTimestamp. With no localCreatdAt, eventDate stays
     * empty and the view is hidden.
     */
    private fun bindMessageTime(view: CustomThemeTextView, item: MessagesItem) {

        var eventDate = ""
        item.localCreatdAt?.toLong()?.let {
            val eventId = EventConfig.eventId
            val localePreferences = AppPreferences.getInstance(TorritraApplicationClass.getAppContext())
            val selectedLocale = localePreferences?.getString("LOCALE_BY_EVENT_$eventId", "EN") ?: "EN"
            val sdf = SimpleDateFormat("dd/MM/yyyy", Locale(selectedLocale))
            // Formats the message date in the zone that DateTimeUtils.getTimeZone returns, rather
            // than the device default.
            sdf.timeZone = DateTimeUtils.getTimeZone(context)
            val messageCalendar = Calendar.getInstance()
            messageCalendar.timeInMillis = it
            eventDate = sdf.format(messageCalendar.time)
        }

        val cal = Calendar.getInstance()
        val currentDate = DateTimeUtils.formatTimestamp(
            cal.timeInMillis,
            "dd/MM/yyyy",
            context
        )

        // Example: a message from earlier today shows just the time in
        // DateTimeUtils.getTimePattern, uppercased. A message from the day before shows "• ", that
        // day's date, a space and the time, without uppercasing.
        if (currentDate == eventDate) {
            item.localCreatdAt?.toLong()?.let {
                view.text = DateTimeUtils.formatTimestamp(
                    it,
                    DateTimeUtils.getTimePattern(context), context
                ).uppercase()
            }
        } else if (eventDate.isNotEmpty()) {
            item.localCreatdAt?.toLong()?.let {
                view.text = "\u2022 " + eventDate + " " +
                    DateTimeUtils.formatTimestamp(
                        it,
                        DateTimeUtils.getTimePattern(context), context
                    )
                view.visibility = View.VISIBLE
            }
        } else {
            view.visibility = View.GONE
        }
        // The same-day branch never sets visibility. This line is what brings back a view left
        // GONE when the row was last bound to a message without a timestamp.
        if (eventDate.isNotEmpty()) view.visibility = View.VISIBLE
    }

    /**
     * Styles the bubble and sets its mention text in two passes. The first pass depends only on
     * whether the message, after HTML decoding, is empty. The second runs only under a
     * SessionDetailActivity and restyles the row according to whether this message is the
     * activity's mainStageChat. A highlighted message returns early after setting its own colours
     * and text. A null or empty raw message skips the first pass, leaving messageView's visibility
     * as the recycled row had it.
     */
    private fun bindMessageBubble(
        position: Int,
        view: RoundedView,
        messageView: MentionTextView,
        layout: CustomThemeLinearLayout,
        holder: RecyclerView.ViewHolder
    ) {
        var isHighlighted = false
        // Stays null under any other activity, which turns off all main-stage highlighting below.
        val session = if (activity is SessionDetailActivity) activity else null
        if (messages[position].message != null && messages[position].message!!.length > 0) {
            // endTrim can be empty even when the raw message is not, for instance when it holds
            // only empty tags. That case takes the same branch as a message with no text.
            val endTrim =
                android.text.Html.fromHtml(messages[position].message!!)
            if (endTrim.isNotEmpty()) {
                // Text bubbles get 25 on both top corners and square bottom corners. The text-less
                // branch below also rounds the bottom right.
                view.apply {
                    bottomRightCornerRadius = 0f
                    bottomLeftCornerRadius = 0f
                    topLeftCornerRadius = 25f
                    topRightCornerRadius = 25f
                }
                messageView.visibility = View.VISIBLE
                layout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_opposite_chat_container
                )
                // Tinted with the accent colour, passing 25 as the third argument. The highlighted
                // state passes 0 instead, and this argument is the only difference in the tint
                // call between the two states.
                layout.background?.setTint(ThemeColors.getThemeColor(context,context.getString(R.string.ACCENT_COLOR), 25))
                // Interactive rows get 3sdp of inner padding on every side; standard rows get
                // none.
                if(holder is InteractiveChatViewHolder){
                    val padding = activity.resources.getDimension(R.dimen._3sdp).toInt()
                    layout.setPadding(padding, padding, padding, padding)
                }else{
                    layout.setPadding(
                        0,
                        0,
                        0,
                        0
                    )
                }
            }else{
                messageView.visibility = View.GONE

                view.apply {
                    bottomRightCornerRadius = 25f
                    bottomLeftCornerRadius = 0f
                    topLeftCornerRadius = 25f
                    topRightCornerRadius = 25f
                }
                // A text-less message currently on the main stage gets the chat container shape,
                // tinted with 0 and padded by 3sdp. Otherwise the container is left as the
                // recycled row had it until the second pass.
                if (session != null) {
                    isHighlighted = session.mainStageChat!= null && session.mainStageChat!!.id!= null && session.mainStageChat!!.id == messages[position].id
                    val padding = session.resources.getDimension(R.dimen._3sdp).toInt()
                    if (isHighlighted) {
                        layout.background = ContextCompat.getDrawable(
                            context,
                            R.drawable.shape_opposite_chat_container
                        )
                        layout.background?.setTint(ThemeColors.getThemeColor(context,context.getString(R.string.ACCENT_COLOR), 0))
                        layout.setPadding(padding, padding, padding, padding)
                    }
                }
            }
            if (endTrim.isNotEmpty()) messageView.visibility = View.VISIBLE
            // Text and mention blocks are read at the holder's current position, the same index
            // the callers pass in as position.
            messageView.setMentionText(
                messages[holder.absoluteAdapterPosition].mBlocks,
                messages[holder.absoluteAdapterPosition].message ?: "", false
            )
        }
        // messageView passes 1 as the last argument, while bindMedia gives the GIF view 2. The two
        // views therefore reach ViewHolderClickListener with different values.
        messageView.setOnClickListener(
            ViewHolderClickListener(this, holder, 1)
        )

        // Mention taps are dropped when the adapter was built without a mentionListener.
        messageView.setOnMentionClickListener(object : MentionTextView.OnMentionClickListener {
            override fun onMentionClick(item: MentionTextView.MentionItem) {
                mentionListener?.onMentionClick(item)
            }
        })

        // isHighlighted is recomputed here because the earlier check only ran for text-less
        // messages. Under a session, every bind writes the result onto the item as
        // isChatHighlighted, true or false.
        if (session != null) {
            isHighlighted = session.mainStageChat!= null && session.mainStageChat!!.id!= null && session.mainStageChat!!.id == messages[position].id
            if (isHighlighted) {
                messages[position].isChatHighlighted = true
                layout.background?.setTint(ThemeColors.getThemeColor(context,context.getString(R.string.ACCENT_COLOR), 0))

                if(messages[position].mediaId!= null && !messages[position].mediaId.isNullOrEmpty() && messages[position].mediaProvider!= null && !messages[position].mediaProvider.isNullOrEmpty()){
                    if(messages[position].mediaProvider.equals(context.getString(R.string.GIPHY),true)){
                        // The same pixel value is passed to applyDimension as dips on all four
                        // sides.
                        val padding = session.resources.getDimension(R.dimen._2sdp).toInt()
                        messageView.setLinkColor(ThemeColors.getLinkColor(context))
                        if(holder is InteractiveChatViewHolder){
                            messageView.setTextColor(ThemeColors.getThemeColor(context,context.getString(R.string.PRIMARY_FONT_COLOR)))
                        }else{
                            messageView.setTextColor(ThemeColors.getThemeColor(context,context.getString(R.string.SECONDARY_FONT_COLOR)))
                        }
                        layout.setPadding(
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                padding.toFloat(),
                                session.resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                padding.toFloat(),
                                session.resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                padding.toFloat(),
                                session.resources.displayMetrics
                            ).toInt(),
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                padding.toFloat(),
                                session.resources.displayMetrics
                            ).toInt()
                        )
                    }else{
                        messageView.setLinkColor(ThemeColors.getLinkColor(context))
                        messageView.setTextColor(ThemeColors.getThemeColor(context,context.getString(R.string.SECONDARY_FONT_COLOR)))
                    }
                }else{
                    messageView.setLinkColor(ThemeColors.getLinkColor(context))
                    messageView.setTextColor(ThemeColors.getThemeColor(context,context.getString(R.string.SECONDARY_FONT_COLOR)))

                }

                // Highlighted messages are set with true as the last argument and return here,
                // skipping the reset below.
                messageView.setMentionText(
                    messages[holder.absoluteAdapterPosition].mBlocks,
                    messages[holder.absoluteAdapterPosition].message ?: "", true)

                return
            } else {
                messages[position].isChatHighlighted = false
                // Not highlighted: background, tint, link colour, text colour and text are all
                // reset, since the same row may have shown a highlighted message before. GIPHY
                // messages also get their padding removed here.
                layout.background = ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_opposite_chat_container
                )
                layout.background?.setTint(ThemeColors.getThemeColor(context,context.getString(R.string.ACCENT_COLOR), 25))
                if(messages[position].mediaId!= null && !messages[position].mediaId.isNullOrEmpty() && messages[position].mediaProvider!= null && !messages[position].mediaProvider.isNullOrEmpty()){
                    if(messages[position].mediaProvider.equals(context.getString(R.string.GIPHY),true) && !isHighlighted){
                        layout.setPadding(0,0,0,0)
                    }
                }

                messageView.setLinkColor(ThemeColors.getDefaultLinkColor(context))
                messageView.setTextColor(ThemeColors.getThemeColor(context,context.getString(R.string.PRIMARY_FONT_COLOR)))

                messageView.setMentionText(
                    messages[holder.absoluteAdapterPosition].mBlocks,
                    messages[holder.absoluteAdapterPosition].message ?: "", false)
            }
        }

    }

    /**
     * A sender whose userId, as text, equals the stored logged-in id is shown as the YOU string.
     * Everyone else gets their first and last name, trimmed and joined. An empty first name blanks
     * the label even when a last name exists. Example: firstName " A " with lastName null gives "A
     * " after joining and "A" after the final trim.
     */
    private fun bindSenderName(view: CustomThemeTextView, messagesItem: MessagesItem) {
        @Suppress("DEPRECATION") val appPreferences = AppPreferences.getInstance(context)
        if (messagesItem.userId.toString() == appPreferences?.getString(
                "LoggedInUSerMongoId",
                ""
            ).toString()
        ) {
            view.text = context.resources.getString(R.string.YOU)
        } else {
            view.text = if (messagesItem.firstName.isNullOrEmpty()) "" else
                ((messagesItem.firstName?.trim() ?: "") + " " + (messagesItem.lastName?.trim() ?: "")).trim()
        }
    }

    /**
     * Only GIPHY media is displayed. The GPHMediaView loads it by media id, the progress bar is
     * tinted with the accent colour and made visible, and the text is capped at 180 pixels wide.
     * Any other provider, or a missing media id or provider, hides both views and restores
     * wrap-content width with no cap. Both non-GIPHY branches reset these values because rows are
     * recycled.
     */
    private fun bindMedia(
        item: MessagesItem,
        bar: ProgressBar,
        view: GPHMediaView,
        messageView: MentionTextView,
        holder: RecyclerView.ViewHolder
    ) {
        if (item.mediaId != null && !item.mediaId.isNullOrEmpty() && item.mediaProvider != null && !item.mediaProvider.isNullOrEmpty()) {
            if (item.mediaProvider.equals(context.getString(R.string.GIPHY), true)) {

                // The GIF view passes 2 as the last argument to ViewHolderClickListener.
                view.setOnClickListener(ViewHolderClickListener(this, holder, 2))

                bar.indeterminateDrawable?.setColorFilter(
                    ThemeColors.getAccentColor(
                        context, 0
                    ), android.graphics.PorterDuff.Mode.MULTIPLY
                )
                bar.visibility = View.VISIBLE
                // The non-null assertion relies on the empty check above.
                view.setMediaWithId(item.mediaId!!)
                view.visibility = View.VISIBLE
                view.setBackgroundVisible(false)
                messageView.maxWidth = 180
            } else {
                view.visibility = View.GONE
                bar.visibility = View.GONE
                messageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                messageView.maxWidth = Int.MAX_VALUE
            }

        } else {
            view.visibility = View.GONE
            bar.visibility = View.GONE
            messageView.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            messageView.maxWidth = Int.MAX_VALUE
        }
    }

    /**
     * Rebuilds the reaction chips on every bind. Each reaction whose count is not zero inflates a
     * chip (a null count also passes). The chip is styled as selected when the message's
     * userReaction contains its reactionType, and is labelled with its emoji and count.
     */
    private fun bindReactions(
        holder: RecyclerView.ViewHolder,
        binding: ReactionEmojiScrollviewBinding
    ) {
        // Removing old chips first keeps a recycled row from showing the previous message's
        // reactions.
        binding.reactionsContainer.removeAllViews()

        if (!messages[holder.absoluteAdapterPosition].reactions.isNullOrEmpty()) {
            for (reaction in messages[holder.absoluteAdapterPosition].reactions!!) {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_reaction_emoji_with_count, null)
                val linEmojimain = view.findViewById<LinearLayout>(R.id.linEmojiMain)
                val tvEmoji = view.findViewById<TextView>(R.id.tvEmojiIcon)
                val tvEmojiCount = view.findViewById<TextView>(R.id.tvEmojiCount)

                // A reaction with a count of exactly zero is never added to the container.
                if (reaction.count != null && reaction.count == 0) {

                } else {

                    val isReacted =
                        if (!messages[holder.absoluteAdapterPosition].userReaction.isNullOrEmpty()) {
                            messages[holder.absoluteAdapterPosition].userReaction!!.contains(reaction.reactionType)
                        } else false

                    // Selected chips get tag "1", an accent fill and the secondary font colour.
                    // Others get tag "0", the primary colour fill and the primary font colour.
                    // Both have a 1-pixel accent stroke and radius 50 on all eight corner values,
                    // which gives a pill shape.
                    if (isReacted) {
                        linEmojimain.tag = "1"
                        tvEmojiCount.setTextColor(
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.SECONDARY_FONT_COLOR)
                            )
                        )
                        val bgShape = GradientDrawable()
                        bgShape.setColor(
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.ACCENT_COLOR)
                            )
                        )
                        bgShape.setStroke(
                            1,
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.ACCENT_COLOR)
                            )
                        )
                        bgShape.cornerRadii = floatArrayOf(50f, 50f, 50f, 50f, 50f, 50f, 50f, 50f)
                        linEmojimain.background = bgShape
                    } else {
                        linEmojimain.tag = "0"
                        tvEmojiCount.setTextColor(
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.PRIMARY_FONT_COLOR)
                            )
                        )
                        val bgShape = GradientDrawable()
                        bgShape.setColor(
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.PRIMARY_COLOR)
                            )
                        )
                        bgShape.setStroke(
                            1,
                            ThemeColors.getThemeColor(
                                context,
                                context.getString(R.string.ACCENT_COLOR)
                            )
                        )
                        bgShape.cornerRadii = floatArrayOf(50f, 50f, 50f, 50f, 50f, 50f, 50f, 50f)
                        linEmojimain.background = bgShape
                    }

                    // reactionType values 1 to 4 map to the THUMBS, HEART, SMILE and CLAPS
                    // strings. Any other type finds nothing and leaves the emoji text empty.
                    // Example: reactionType 2 with count 5 shows the HEART string and "5".
                    val predefinedReactions: ArrayList<EmojiModel?> = arrayListOf(
                        EmojiModel(context.getString(R.string.THUMBS), 1),
                        EmojiModel(context.getString(R.string.HEART), 2),
                        EmojiModel(context.getString(R.string.SMILE), 3),
                        EmojiModel(context.getString(R.string.CLAPS), 4)
                    )

                    val reactionData: EmojiModel? =
                        predefinedReactions.find { it!!.iconValue == reaction.reactionType }
                    tvEmoji.text = reactionData?.iconString
                    // The count is shown through toString, so a null count appears as the text
                    // "null".
                    tvEmojiCount.text = reaction.count.toString()

                    binding.reactionsContainer.addView(view)
                }

                // The listener is given the reaction itself, along with the adapter and the
                // holder.
                linEmojimain.setOnClickListener(
                    MessageItemClickListener(this, holder, reaction)
                )
            }
        }
    }

    fun openAttendeeProfile(holder: RecyclerView.ViewHolder) {
        // A row tapped while it is being removed has no position, and no sender to show.
        if (holder.absoluteAdapterPosition == RecyclerView.NO_POSITION) return
        // arguments is replaced with this Bundle after newInstance, so it holds the sender's
        // userId under "AttendeeId". The show call below requires the activity to be a
        // FragmentActivity.
        val mBundle = Bundle()
        mBundle.putString(
            "AttendeeId",
            messages[holder.absoluteAdapterPosition].userId
        )

        val exploreHubsDialog = AttendeeListDialogFragment.newInstance(
            holder.absoluteAdapterPosition,
            GroupChatMessageAdapter::class.java.simpleName, ""
        )
        exploreHubsDialog.listener = AttendeeDialogListener()

        exploreHubsDialog.arguments = mBundle
        exploreHubsDialog.show(
            (activity as FragmentActivity).supportFragmentManager,
            AttendeeListDialogFragment.TAG
        )
    }

    /**
     * Builds the picture URL from Store.imageBaseUrl, the "profile/" folder and the original file
     * name. For a name "p.jpg", the result is the base followed by "profile/p.jpg". A missing or
     * empty name returns "".
     */
    fun profilePictureUrl(holder: RecyclerView.ViewHolder): String {
        if (messages[holder.absoluteAdapterPosition].profilePictures?.orignal != null) {
            val original = messages[holder.absoluteAdapterPosition].profilePictures?.orignal
            if (original!!.isNotEmpty()) {
                return Store.imageBaseUrl + "profile/" + messages[holder.absoluteAdapterPosition].profilePictures!!.orignal
            }
        }
        return ""
    }

    /**
     * Returns the sender's initials from AppUtils.getInitials, or "" when the first name is null
     * or empty.
     */
    fun formattedFirstName(holder: RecyclerView.ViewHolder): String {
        if (messages[holder.absoluteAdapterPosition].firstName != null) {
            val firstName = messages[holder.absoluteAdapterPosition].firstName
            if (firstName != null && firstName.isNotEmpty()) {
                return AppUtils.getInitials(messages[holder.absoluteAdapterPosition].firstName!!)
            }
        }
        return ""
    }

    /**
     * Asks chatActionListener to fetch the message by id, using an empty string when the id is
     * null. Under a SessionDetailActivity, when this message is already its mainStageChat, a
     * confirm dialog appears first. Only the dialog's positive button triggers the fetch, and
     * cancel does nothing. An invalid position does nothing at all.
     */
    fun showMainStageOptions(position: Int) {
        if (position != RecyclerView.NO_POSITION) {

            if (activity is SessionDetailActivity) {
                val isHighlighted =
                    (activity as SessionDetailActivity).mainStageChat!= null && (activity as SessionDetailActivity).mainStageChat!!.id!= null && (activity as SessionDetailActivity).mainStageChat!!.id == messages[position].id

                if (isHighlighted) {
                    val title = context.resources.getString(R.string.THIS_CHAT_IS_CURRENTLY_DISPLAYED_ON_THE_MAIN_STAGE)
                    val message = context.resources.getString(R.string.CHAT_REMOVE_MAIN_STAGE_MESSAGE)
                    val positiveText = context.resources.getString(R.string.CONFIRM)
                    val negativeText = context.resources.getString(R.string.CANCEL)
                    val alertDialogClickCallBack = object : AlertDialogClickCallback {
                        override fun onPositiveClick() {
                            chatActionListener?.fetchChatMessage(messages[position].id ?: "")
                        }

                        override fun onNegativeClick() {}
                    }

                    val confirmDialog = ConfirmDialog()

                    val bundle = Bundle()
                    bundle.putString("dialog_title", title)
                    bundle.putString("dialog_message", message)
                    bundle.putString("dialog_positive_button_text", positiveText)
                    bundle.putString("dialog_negative_button_text", negativeText)
                    confirmDialog.arguments = bundle

                    (activity as FragmentActivity).supportFragmentManager.let {
                        confirmDialog.show(
                            it,
                            ConfirmDialog.TAG
                        )
                    }

                    // Assigned after show(), which only schedules the fragment transaction, so the
                    // callback is in place before any button can be tapped.
                    confirmDialog.listener = alertDialogClickCallBack
                } else {
                    chatActionListener?.fetchChatMessage(messages[position].id ?: "")
                }
            } else {
                chatActionListener?.fetchChatMessage(messages[position].id ?: "")

            }
        }
    }

    /**
     * Only standard rows with a valid position and a non-null id are pinned; interactive rows
     * ignore the call. The message goes out through actionListener as option 1 with viewId 0,
     * carrying its text, or "" when it has none.
     */
    fun onPinClick(holder: RecyclerView.ViewHolder) {
        if (holder is ChatMessageViewHolder && holder.absoluteAdapterPosition != RecyclerView.NO_POSITION) {
            if (messages[holder.absoluteAdapterPosition].id != null) {
                actionListener.onMessageAction(
                    messages[holder.absoluteAdapterPosition].id ?: "",
                    1,
                    holder.absoluteAdapterPosition,
                    messages[holder.absoluteAdapterPosition].message ?: "",
                    0
                )
            }
        }
    }

    /**
     * Taken from mentionListener with a non-null assertion while the adapter is being built, so
     * constructing the adapter requires a mentionListener. Later changes to mentionListener do not
     * affect actionListener.
     */
    @JvmField var actionListener: ItemActionListener = mentionListener!!


    /**
     * onBindViewHolder uses this count to find the first and last cards when setting compact
     * margins.
     */
    override fun getItemCount(): Int {
        return messages.size
    }

}
