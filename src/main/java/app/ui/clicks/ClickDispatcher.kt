/*
 * Turns a tap on a list row into one of thirty row actions, so one View.OnClickListener class
 * serves every adapter and screen that builds it. Each secondary constructor fixes an action id
 * and stores what it was given in target and holder: an adapter, view holder, data item or host.
 * The order of those two differs from one constructor to the next. onClick switches on the id,
 * casts target and holder back to the types that constructor took, and then updates selection
 * state, logs analytics, sends a view-model request or opens a dialog, chat or screen. Actions
 * that open a dialog disable the row or icon for 200 or 500 milliseconds on the main looper, so
 * repeated taps are absorbed.
 */
package app.ui.clicks

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.torritra.agchemsummit2022.R
import com.torritra.analytics.AnalyticsEnum
import com.torritra.di.Store
import com.torritra.enumeration.NoteType
import com.torritra.models.Tags
import com.torritra.models.chat.UserChat
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.feeds.FeedRequest
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.feeds.LikedByItem
import com.torritra.models.feeds.TemplateVo
import com.torritra.models.onboarding.CoverImage
import com.torritra.models.session.AgendaInfo
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SpeakersItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.chat.NewChatActivity
import com.torritra.ui.activity.feed.FeedDetailActivity
import com.torritra.ui.activity.main.MainActivity

import adapters.AgendaAdapter
import app.adapters.AttendeeAdapter
import adapters.AttendeeProfileCallback
import app.adapters.BrochureListAdapter
import adapters.CommentsAdapter
import adapters.CoverImageAdapter
import adapters.FeedTagsAdapter
import adapters.FeedTemplateAdapter
import adapters.FileAttachmentAdapter
import adapters.IndustryAdapter
import adapters.LeaderboardAdapter
import adapters.LeaderboardProfileCallback
import adapters.LikedByAdapter
import app.adapters.NotificationAdapter
import adapters.NotificationProfileCallback
import adapters.OptionListAdapter
import adapters.ParticipantsAdapter
import adapters.PeopleAdapter
import adapters.PeopleProfileCallback
import adapters.ReactionsAdapter
import adapters.SessionListAdapter
import adapters.TabsAdapter
import app.observers.ExhibitorDetailFragment
import chat.ChatListAdapter
import country.CountryAdapter
import country.CountryCodeAdapter
import dialogs.DeleteConfirmationDialog
import exhibitor.AnalyticsAdapter
import exhibitor.AnalyticsProfileCallback
import exhibitor.ProductLinkAdapter
import exhibitor.ProductLinkDeleteCallback
import exhibitor.ProductVideoAdapter
import exhibitor.ProductVideoDeleteCallback
import exhibitor.VisitorProfileCallback
import exhibitor.VisitorsAdapter
import filters.TagFilterAdapter
import fragments.AgendaDetailDialogFragment
import fragments.BookmarkObserver
import fragments.ParticipantsDialogFragment
import fragments.ProfileDialogFragment
import fragments.ReactionBookmarkObserver
import handlers.BookmarkEventHandler
import network.HeaderUtils
import app.utils.AppPreferences
import schedule.ScheduleAdapter
import app.chat.AttendeesFragment
import screens.LeaderboardFragment
import subscribers.BookmarkEventSubscriber
import app.theme.ThemeColors
import app.analytics.AnalyticsEventBuilder

import org.json.JSONObject

/**
 * Click listener shared by many list rows; [actionId] selects which row action runs,
 * [target], [holder] and [position] carry the objects that action needs.
 */
class ClickDispatcher private constructor(
    val actionId: Int,
    val target: Any,
    val position: Int,
    val holder: Any
) : View.OnClickListener {

    /**
     * The primary constructor is private, so these constructors are the only way to set actionId.
     * Each one pins one id to one pair of parameter types, and onClick later casts target and
     * holder back to exactly those types. The parameter names do not always match the roles: in
     * several constructors the view holder arrives as target and the adapter as holder. A new
     * action needs a constructor with an unused id and a matching branch in onClick, or the casts
     * there throw ClassCastException.
     */
    constructor(target: AnalyticsAdapter, position: Int, holder: AnalyticsAdapter.ViewHolder) :
        this(23, target, position, holder)

    constructor(target: ProductVideoAdapter, holder: ProductVideoAdapter.ViewHolder, position: Int) :
        this(24, target, position, holder)

    constructor(target: ProductLinkAdapter, holder: ProductLinkAdapter.VideoViewHolder, position: Int) :
        this(25, target, position, holder)

    constructor(target: VisitorsAdapter, position: Int, holder: VisitorsAdapter.ViewHolder) :
        this(26, target, position, holder)

    constructor(target: ScheduleAdapter, position: Int, holder: RecyclerView.ViewHolder) :
        this(27, target, position, holder)

    /**
     * Here target is the row's view holder and holder is the adapter, and branch 28 casts them in
     * that order.
     */
    constructor(target: CountryAdapter.ViewHolder, holder: CountryAdapter, position: Int) :
        this(28, target, position, holder)

    /**
     * Same swapped order as the country list. Id 29 has no branch of its own and is served by the
     * else branch of onClick.
     */
    constructor(target: CountryCodeAdapter.ViewHolder, holder: CountryCodeAdapter, position: Int) :
        this(29, target, position, holder)

    /**
     * target is the chat item itself, so branch 21 can clear its unread count directly before it
     * calls the adapter.
     */
    constructor(target: UserChat, holder: ChatListAdapter, position: Int) :
        this(21, target, position, holder)

    constructor(target: LikedByItem, holder: LikedByAdapter, position: Int) :
        this(7, target, position, holder)

    constructor(target: LikedByItem, holder: ReactionsAdapter, position: Int) :
        this(12, target, position, holder)

    /**
     * The host activity goes in target and the feed post in holder. position is the index of the
     * poll option within that post.
     */
    constructor(target: FeedDetailActivity, holder: FeedsItem, position: Int) :
        this(0, target, position, holder)

    constructor(target: FileAttachmentAdapter, position: Int, holder: FileAttachmentAdapter.ViewHolder) :
        this(1, target, position, holder)

    constructor(target: IndustryAdapter, position: Int, holder: IndustryAdapter.ViewHolder) :
        this(5, target, position, holder)

    /**
     * holder is the popup that showed the comment menu, so branch 16 can dismiss it after
     * reporting.
     */
    constructor(target: CommentsAdapter, position: Int, holder: PopupWindow) :
        this(16, target, position, holder)

    /**
     * holder carries the chat name that is passed on to the new chat screen; it is not a view
     * holder.
     */
    constructor(target: LikedByAdapter, position: Int, holder: String) :
        this(6, target, position, holder)

    constructor(target: FeedTemplateAdapter, position: Int, holder: TemplateVo) :
        this(8, target, position, holder)

    constructor(target: NotificationAdapter, position: Int, holder: NotificationAdapter.ViewHolder) :
        this(13, target, position, holder)

    constructor(target: OptionListAdapter.ViewHolder, holder: OptionListAdapter, position: Int) :
        this(9, target, position, holder)

    constructor(target: LeaderboardAdapter, position: Int, holder: LeaderboardAdapter.ViewHolder) :
        this(10, target, position, holder)

    constructor(target: SessionListAdapter, holder: SessionListAdapter.ViewHolder, position: Int) :
        this(14, target, position, holder)

    constructor(target: ParticipantsAdapter, position: Int, holder: ParticipantsAdapter.ViewHolder) :
        this(20, target, position, holder)

    constructor(target: TabsAdapter, position: Int, holder: TabsAdapter.ViewHolder) :
        this(2, target, position, holder)

    constructor(target: PeopleAdapter, position: Int, holder: PeopleAdapter.ViewHolder) :
        this(17, target, position, holder)

    constructor(target: ReactionsAdapter, position: Int, holder: String) :
        this(11, target, position, holder)

    constructor(target: FeedTagsAdapter.ViewHolder, holder: FeedTagsAdapter, position: Int) :
        this(15, target, position, holder)

    constructor(target: CoverImageAdapter, position: Int, holder: CoverImage) :
        this(3, target, position, holder)

    constructor(target: AttendeeAdapter.ViewHolder, holder: AttendeeAdapter, position: Int) :
        this(4, target, position, holder)

    constructor(target: BrochureListAdapter, holder: BrochureListAdapter.ViewHolder, position: Int) :
        this(18, target, position, holder)

    constructor(target: AgendaAdapter, position: Int, holder: AgendaAdapter.ViewHolder) :
        this(19, target, position, holder)

    constructor(target: TagFilterAdapter, position: Int, holder: Tags) :
        this(22, target, position, holder)

    /**
     * The view argument is not used, and everything comes from the fields captured at
     * construction. position is the value stored when the listener was built, not one looked up at
     * tap time. Branches 14 and 18 also read bindingAdapterPosition from the holder.
     */
    override fun onClick(view: View) {
        // Each id maps to the constructor that set it. Ids 0 to 28 have explicit branches, and the
        // else branch handles id 29, the country code list, which is the only id left over.
        when (actionId) {
            0 -> {
                /* Feed detail: vote for a poll option when voting is enabled */
                val activity = target as FeedDetailActivity
                val feedsItem = holder as FeedsItem
                // Voting goes ahead only when the activity's navigation response reports the
                // community vote setting as the text YES. If any link in that chain is null, vote
                // is null, the comparison is false and the tap does nothing.
                val vote = activity.navigateCallResponse?.getCommunityFunctionality()?.getVote()
                if (vote.equals("YES")) {
                    val bundle = Bundle()
                    val jsonObject = JSONObject()
                    jsonObject.put("action", "poll option")
                    jsonObject.put("post id", feedsItem.getId())
                    // The tap is logged before the vote request is sent. The JSON properties hold
                    // a fixed action label and the post id, and the bundle is empty.
                    AnalyticsEventBuilder(11).logEvent(
                        activity,
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "enagage with post",
                        "FeedDetailActivity",
                        bundle, jsonObject
                    )
                    // position picks the tapped option from the post's option list. Its id, the
                    // post id and the post's poll type together make up the vote request.
                    val optionId = feedsItem.getOption()?.get(position)?.getId().toString()
                    val request = FeedRequest()
                    request.setFeedId(feedsItem.getId())
                    request.setOptionId(optionId)
                    request.setPollType(feedsItem.getPollType())
                    // The request is wrapped in Payload and Request before going to the feed view
                    // model, whose result is read through pollVoteResponse.
                    activity.getFeedViewModel().votePoll(Request(Payload(request)))
                    // isPollVoteObserved lives on the activity, so the response observer is
                    // attached once per activity however many options are tapped. Without the
                    // flag, each tap would add another observer and every later response would be
                    // handled once per tap.
                    if (!activity.isPollVoteObserved) {
                        activity.isPollVoteObserved = true
                        activity.getFeedViewModel().pollVoteResponse
                            .observe(activity, PollVoteObserver(feedsItem, activity, 2))
                    }
                }
            }
            1 -> {
                /* File attachment row: open the more-options menu */
                val adapter = target as FileAttachmentAdapter
                val viewHolder = holder as FileAttachmentAdapter.ViewHolder
                // The menu is anchored to the row's more icon. Its third argument is the file's
                // briefcase flag, replaced by NO when the flag is null or empty, so showMoreMenu
                // always receives a non-empty string.
                adapter.showMoreMenu(
                    viewHolder.rowItemFileAttachmentBinding!!.imgMore,
                    position,
                    adapter.files[position].isInBrifcase()?.takeIf { it.isNotEmpty() } ?: "NO"
                )
            }
            2 -> {
                /* Tab strip: move the selection and tint the selected tab */
                val adapter = target as TabsAdapter
                val viewHolder = holder as TabsAdapter.ViewHolder
                // previousSelected is -1 while no tab has been chosen, which skips the deselect
                // step; otherwise the old tab's model is marked unselected. Tapping the tab that
                // is already selected deselects and then reselects the same entry, so it stays
                // selected and the listener still fires.
                if (adapter.previousSelected != -1) {
                    adapter.arrayList[adapter.previousSelected].setSelected(false)
                }
                adapter.previousSelected = position
                adapter.arrayList[position].setSelected(true)
                // The accent colour is looked up from the theme using the resource string's value.
                // It is applied to this row's icon and label only, and no adapter refresh is
                // requested here.
                val accentColor = ThemeColors.getThemeColor(adapter.context, adapter.context.getString(R.string.ACCENT_COLOR))
                viewHolder.binding!!.imgTab.setColorFilter(accentColor)
                viewHolder.binding!!.txtTab.setTextColor(accentColor)
                // By now previousSelected equals position, so the listener receives the tapped
                // index and its model. For example, tapping index 2 reports 2 and arrayList[2].
                adapter.tabListener.onTabSelected(adapter.previousSelected, adapter.arrayList[adapter.previousSelected])
            }
            3 -> {
                /* Cover image picker: remember the selection and report it */
                val adapter = target as CoverImageAdapter
                val coverImage = holder as CoverImage
                // selectedPosition is set before the callback runs, so the callback already sees
                // the new selection. notifyDataSetChanged then rebinds every row, so both the old
                // and the new cover image redraw.
                adapter.selectedPosition = position
                adapter.onCoverImageSelected.invoke(coverImage)
                adapter.notifyDataSetChanged()
            }
            4 -> {
                /* Attendee list: log the profile view and open the attendee profile */
                val viewHolder = target as AttendeeAdapter.ViewHolder
                val adapter = holder as AttendeeAdapter
                // The row is disabled first and re-enabled 500 ms later on the main looper. This
                // stops a quick second tap from showing a second profile dialog while the first is
                // still being added.
                viewHolder.itemView.isEnabled = false
                val bundle = Bundle()
                val attendeeId: String
                // When the list is shown from the profile dialog, the attendee is identified by
                // getIds; every other source uses getUserId. The same id goes into the analytics
                // properties and into the dialog's AttendeeId argument.
                if (adapter.source == ProfileDialogFragment::class.java.simpleName) {
                    attendeeId = adapter.attendees[position].getIds().toString()
                    bundle.putString("AttendeeId", adapter.attendees[position].getIds())
                } else {
                    attendeeId = adapter.attendees[position].getUserId().toString()
                    bundle.putString("AttendeeId", adapter.attendees[position].getUserId())
                }
                // The display name joins whichever parts are present and non-empty. For example,
                // first Ana and last Lee give Ana Lee, and first Ana with no last name gives Ana.
                var name = ""
                if (adapter.attendees[position].getFirstName() != null && (adapter.attendees[position].getFirstName()?.length ?: 0) > 0) {
                    name = adapter.attendees[position].getFirstName().toString()
                }
                if (adapter.attendees[position].getLastName() != null && (adapter.attendees[position].getLastName()?.length ?: 0) > 0) {
                    name = "$name ${adapter.attendees[position].getLastName()}"
                }
                val analyticsBundle = Bundle()
                val jsonObject = JSONObject()
                // Both id keys carry the same value. source is exhibitor only when the adapter's
                // source is the exhibitor detail fragment, and people otherwise.
                jsonObject.put("recipient attendee id", attendeeId)
                jsonObject.put("attendee id", attendeeId)
                jsonObject.put("attendee name", name)
                if (adapter.source == ExhibitorDetailFragment::class.java.simpleName) {
                    jsonObject.put("source", "exhibitor")
                } else {
                    jsonObject.put("source", "people")
                }
                AnalyticsEventBuilder(11).logEvent(
                    adapter.context,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view people profile",
                    AttendeeAdapter::class.java.simpleName,
                    analyticsBundle, jsonObject
                )
                // The dialog gets the row position and the adapter source, while the attendee id
                // travels in its arguments bundle. AttendeeProfileCallback is given this adapter.
                // The adapter context must be a FragmentActivity, or the cast throws.
                val profileDialog = ProfileDialogFragment.newInstance(position, adapter.source, "")
                profileDialog.setCallback(AttendeeProfileCallback(adapter))
                profileDialog.arguments = bundle
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                Handler(Looper.getMainLooper()).postDelayed({
                    viewHolder.itemView.isEnabled = true
                }, 500L)
            }
            5 -> {
                /* Industry list: toggle the selection of the tapped industry */
                val adapter = target as IndustryAdapter
                val viewHolder = holder as IndustryAdapter.ViewHolder
                // The toggle treats a missing selected flag as false, so the first tap on such an
                // industry selects it. A null entry is left as it is, and updateSelection then
                // receives null.
                val selectedIndustry = adapter.industries[position]
                selectedIndustry?.setSelected(!(adapter.industries[position]?.isSelected() ?: false))
                val industry = adapter.industries[position]
                // updateSelection restyles only this row's layout and label from the new flag; no
                // adapter notify call is made here.
                adapter.updateSelection(industry?.isSelected(), viewHolder.binding?.layoutIndustry, viewHolder.binding?.txtIndustry)
            }
            6 -> {
                /* Liked-by list: open a chat with this attendee */
                val adapter = target as LikedByAdapter
                val chatName = holder as String
                // IsFromChatMessages is set to true. CHAT_ID is the logged-in user's id from
                // preferences, or empty when it is not stored, and TARGET_ID is the liked-by entry
                // at position.
                val intent = Intent(adapter.context, NewChatActivity::class.java)
                intent.putExtra("IsFromChatMessages", true)
                // getInstance is asserted non-null here, so a null preferences instance throws
                // NullPointerException before the chat screen starts.
                intent.putExtra("CHAT_ID", AppPreferences.getInstance(adapter.context)!!.getString("LoggedInUSerMongoId", ""))
                intent.putExtra("TARGET_ID", adapter.items[position].getId())
                intent.putExtra("CHAT_NAME", chatName)
                adapter.context.startActivity(intent)
            }
            7 -> {
                /* Liked-by list: add or remove the attendee bookmark */
                val likedByItem = target as LikedByItem
                val adapter = holder as LikedByAdapter
                // A bookmarked attendee is unbookmarked and any other is bookmarked; a null from
                // getBookmarked counts as not bookmarked. Both paths first store the tapped
                // position under itemPosition in preferences. They then send an
                // ExhibitorListRequest of module type ATTENDEE with the entry id, using headers
                // built from the fragment context.
                if (likedByItem.getBookmarked() == true) {
                    val fragment = adapter.fragment
                    val moduleId = adapter.items[position].getId().toString()
                    val context = fragment.requireContext()
                    AppPreferences.getInstance(context)?.putInt("itemPosition", position)
                    val exhibitorListRequest = ExhibitorListRequest()
                    exhibitorListRequest.setModuleId(moduleId)
                    exhibitorListRequest.setModuleType(NoteType.ATTENDEE.toString())
                    fragment.removeBookmarkViewModel.value
                        .removeBookmark(HeaderUtils.getHeaders(fragment.requireContext()), Request(Payload(exhibitorListRequest)))
                    // The fragment flags guard each response stream, so at most one remove
                    // observer and one add observer are attached per fragment. Each observer is
                    // built with the position of the tap that attached it, and its last argument
                    // is 0 on this path and 1 on the add path.
                    if (!fragment.isRemoveBookmarkObserved) {
                        fragment.isRemoveBookmarkObserved = true
                        fragment.removeBookmarkViewModel.value.removeBookmarkResponse
                            .observe(fragment.requireActivity(), BookmarkObserver(fragment, position, 0))
                    }
                } else {
                    val fragment = adapter.fragment
                    val moduleId = adapter.items[position].getId().toString()
                    val exhibitorListRequest = ExhibitorListRequest()
                    val context = fragment.requireContext()
                    AppPreferences.getInstance(context)?.putInt("itemPosition", position)
                    exhibitorListRequest.setModuleId(moduleId)
                    exhibitorListRequest.setModuleType(NoteType.ATTENDEE.toString())
                    fragment.getAddBookmarkViewModel()
                        .addBookmark(HeaderUtils.getHeaders(fragment.requireContext()), Request(Payload(exhibitorListRequest)))
                    if (!fragment.isAddBookmarkObserved) {
                        fragment.isAddBookmarkObserved = true
                        fragment.getAddBookmarkViewModel().addBookmarkResponse
                            .observe(fragment.requireActivity(), BookmarkObserver(fragment, position, 1))
                        // The first add also subscribes to the view model's bookmark events.
                        // hide() exposes them as a plain Observable, and the returned Disposable
                        // is kept in the fragment's disposables, so it can be disposed together
                        // with them.
                        fragment.disposables.add(
                            fragment.getAddBookmarkViewModel().bookmarkEvents.hide().subscribe(BookmarkEventSubscriber(fragment))
                        )
                    }
                }
            }
            8 -> {
                /* Feed template picker: select a template and report its image */
                val adapter = target as FeedTemplateAdapter
                val template = holder as TemplateVo
                // Every template is cleared before the tapped one is marked, so exactly one stays
                // selected, and notifyDataSetChanged redraws them all.
                for (index in 0 until adapter.templates.size) {
                    adapter.templates[index].setSelected(false)
                }
                adapter.templates[position].setSelected(true)
                adapter.notifyDataSetChanged()
                // Index 0 is reported as an empty image path with the name default. Any other
                // index builds the path from Store.imageBaseUrl, the feed/default/ folder and the
                // template name: a template named wave.png gives imageBaseUrl followed by
                // feed/default/wave.png.
                if (position == 0) {
                    adapter.templateListener.onTemplateSelected("", "default")
                } else {
                    adapter.templateListener.onTemplateSelected(
                        Store.imageBaseUrl + "feed/default/" + template.getName(),
                        template.getName().toString()
                    )
                }
            }
            9 -> {
                /* Option list: hide the keyboard and select the tapped option */
                val viewHolder = target as OptionListAdapter.ViewHolder
                val adapter = holder as OptionListAdapter
                val layoutParent = viewHolder.binding?.layoutParent
                if (layoutParent != null) {
                    // input_method is the value of Context.INPUT_METHOD_SERVICE. The row's window
                    // token is used to close any open soft keyboard when an option is picked.
                    val inputMethodManager = layoutParent.context.getSystemService("input_method") as InputMethodManager
                    inputMethodManager.hideSoftInputFromWindow(layoutParent.windowToken, 0)
                }
                // All options are cleared and redrawn first. The tapped one is then marked and
                // redrawn with notifyItemChanged, which leaves exactly one option selected. The
                // last two lines run even when the list is null or empty, so position must be a
                // valid index.
                if (!adapter.options.isNullOrEmpty()) {
                    for (index in 0 until adapter.options.size) {
                        adapter.options[index].setSelected(false)
                    }
                    adapter.notifyDataSetChanged()
                }
                adapter.options[position].setSelected(true)
                adapter.notifyItemChanged(position)
            }
            10 -> {
                /* Leaderboard: open the profile of the tapped user */
                val adapter = target as LeaderboardAdapter
                val viewHolder = holder as LeaderboardAdapter.ViewHolder
                val bundle = Bundle()
                // When the source is the leaderboard screen and currentUserListed is false, the
                // last position reads its id from currentUser instead of users. For example, with
                // 11 rows, position 10 uses currentUser and positions 0 to 9 use users. An empty
                // or missing id leaves AttendeeId out of the arguments, but the dialog still
                // opens.
                if (adapter.source == LeaderboardFragment::class.java.simpleName) {
                    if (position == adapter.itemCount - 1 && !adapter.currentUserListed) {
                        if (adapter.currentUser?.getUser()?.getUserId()?.isNotEmpty() == true) {
                            bundle.putString("AttendeeId", adapter.currentUser?.getUser()?.getUserId())
                        }
                    } else if (adapter.users[position]?.getUserId()?.isNotEmpty() == true) {
                        bundle.putString("AttendeeId", adapter.users[position]?.getUserId())
                    }
                } else if (adapter.users[position]?.getUserId()?.isNotEmpty() == true) {
                    bundle.putString("AttendeeId", adapter.users[position]?.getUserId())
                }
                val profileDialog = ProfileDialogFragment.newInstance(position, adapter.source, "")
                profileDialog.setCallback(LeaderboardProfileCallback())
                profileDialog.arguments = bundle
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                // Unlike the attendee branch, the row is disabled only after show has been called.
                // It is re-enabled 500 ms later.
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    viewHolder.itemView.isEnabled = true
                }, 500L)
            }
            11 -> {
                /* Reactions list: open a chat with this attendee */
                val adapter = target as ReactionsAdapter
                val chatName = holder as String
                // This is the same chat launch as the liked-by branch, except that CHAT_ID is
                // always an empty string. The target id comes from the reactions entry at
                // position.
                val intent = Intent(adapter.context, NewChatActivity::class.java)
                intent.putExtra("IsFromChatMessages", true)
                intent.putExtra("CHAT_ID", "")
                intent.putExtra("TARGET_ID", adapter.items[position].getId())
                intent.putExtra("CHAT_NAME", chatName)
                adapter.context.startActivity(intent)
            }
            12 -> {
                /* Reactions list: add or remove the attendee bookmark */
                val likedByItem = target as LikedByItem
                val adapter = holder as ReactionsAdapter
                // This mirrors the liked-by bookmark branch, using the reactions fragment and
                // ReactionBookmarkObserver. The observer's last argument is 1 on the remove path
                // and 0 on the add path, and BookmarkEventHandler subscribes to the bookmark
                // events.
                if (likedByItem.getBookmarked() == true) {
                    val fragment = adapter.fragment
                    val moduleId = adapter.items[position].getId().toString()
                    val context = fragment.requireContext()
                    AppPreferences.getInstance(context)?.putInt("itemPosition", position)
                    val exhibitorListRequest = ExhibitorListRequest()
                    exhibitorListRequest.setModuleId(moduleId)
                    exhibitorListRequest.setModuleType(NoteType.ATTENDEE.toString())
                    fragment.removeBookmarkViewModel.value
                        .removeBookmark(HeaderUtils.getHeaders(fragment.requireContext()), Request(Payload(exhibitorListRequest)))
                    if (!fragment.isRemoveBookmarkObserved) {
                        fragment.isRemoveBookmarkObserved = true
                        fragment.removeBookmarkViewModel.value.removeBookmarkResponse
                            .observe(fragment.requireActivity(), ReactionBookmarkObserver(fragment, position, 1))
                    }
                } else {
                    val fragment = adapter.fragment
                    val moduleId = adapter.items[position].getId().toString()
                    val exhibitorListRequest = ExhibitorListRequest()
                    val context = fragment.requireContext()
                    AppPreferences.getInstance(context)?.putInt("itemPosition", position)
                    exhibitorListRequest.setModuleId(moduleId)
                    exhibitorListRequest.setModuleType(NoteType.ATTENDEE.toString())
                    fragment.getAddBookmarkViewModel()
                        .addBookmark(HeaderUtils.getHeaders(fragment.requireContext()), Request(Payload(exhibitorListRequest)))
                    if (!fragment.isAddBookmarkObserved) {
                        fragment.isAddBookmarkObserved = true
                        fragment.getAddBookmarkViewModel().addBookmarkResponse
                            .observe(fragment.requireActivity(), ReactionBookmarkObserver(fragment, position, 0))
                        fragment.disposables.add(
                            fragment.getAddBookmarkViewModel().bookmarkEvents.hide().subscribe(BookmarkEventHandler(fragment))
                        )
                    }
                }
            }
            13 -> {
                /* Notification list: open whatever the notification refers to */
                val adapter = target as NotificationAdapter
                val viewHolder = holder as NotificationAdapter.ViewHolder
                // Each context value is tested in its own if, against a fresh read of the list, so
                // the checks are independent and not a single choice. A notification triggers only
                // the block whose text matches, and a null context skips them all.
                val notification = adapter.notifications[position]
                if (notification?.getContext() != null) {
                    val notification2 = adapter.notifications[position]
                    // A profile view opens the profile dialog for the context id through the
                    // activity's fragment manager. It then blocks the row for 500 ms.
                    if (notification2?.getContext() == "PROFILE_VIEW") {
                        val bundle1 = Bundle()
                        bundle1.putString("AttendeeId", adapter.notifications[position]?.getContextId())
                        val profileDialog = ProfileDialogFragment.newInstance(position, NotificationAdapter::class.java.simpleName, "")
                        profileDialog.setCallback(NotificationProfileCallback())
                        profileDialog.arguments = bundle1
                        val supportFragmentManager = (adapter.activity as FragmentActivity).supportFragmentManager
                        profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                        viewHolder.itemView.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({
                            viewHolder.itemView.isEnabled = true
                        }, 500L)
                    }
                    val notification3 = adapter.notifications[position]
                    // A sent meeting opens the view-all screen with the meetings title,
                    // LOAD_FRAGMENT set to MEETINGS and camefrom naming this adapter.
                    if (notification3?.getContext() == "MEETING_SEND") {
                        val intent = Intent(adapter.context, ViewAllNavigationActivity::class.java)
                        intent.putExtra("camefrom", NotificationAdapter::class.java.simpleName)
                        intent.putExtra("TITLE", adapter.context.getResources().getString(R.string.MEETINGS))
                        intent.putExtra("LOAD_FRAGMENT", "MEETINGS")
                        adapter.context.startActivity(intent)
                    }
                    val notification4 = adapter.notifications[position]
                    // Poll and post notifications hand the context id and the notification kind to
                    // openFeed.
                    if (notification4?.getContext() == "POLL_CREATED") {
                        val notification5 = adapter.notifications[position]
                        adapter.openFeed(notification5?.getContextId().toString(), "POLL_CREATED")
                    }
                    val notification5 = adapter.notifications[position]
                    if (notification5?.getContext() == "POST_CREATED") {
                        val notification6 = adapter.notifications[position]
                        adapter.openFeed(notification6?.getContextId().toString(), "POST_CREATED")
                    }
                    val notification6 = adapter.notifications[position]
                    // A cancelled meeting acts only inside MainActivity. closeCallback runs first,
                    // then the activity reloads and refreshes its current navigation, a step that
                    // is skipped when currentNavigation is null.
                    if (notification6?.getContext() == "MEETING_CANCELLED") {
                        if (adapter.activity is MainActivity) {
                            adapter.closeCallback.close()
                            (adapter.activity as MainActivity).currentNavigation?.let {
                                (adapter.activity as MainActivity).loadNavigation(it)
                                (adapter.activity as MainActivity).refreshNavigation()
                            }
                        }
                    }
                    val notification7 = adapter.notifications[position]
                    if (notification7?.getContext() == "POST_COMMENT") {
                        val notification8 = adapter.notifications[position]
                        adapter.openFeed(notification8?.getContextId().toString(), "POST_COMMENT")
                    }
                    val notification9 = adapter.notifications[position]
                    // Feed tags and tagged messages both open the feed as POST_COMMENT. Because of
                    // the else, TAGGED_MSG is only checked when the context is not FEED_TAG.
                    if (notification9?.getContext() == "FEED_TAG") {
                        val notification10 = adapter.notifications[position]
                        adapter.openFeed(notification10?.getContextId().toString(), "POST_COMMENT")
                    } else {
                        val notification10 = adapter.notifications[position]
                        if (notification10?.getContext() == "TAGGED_MSG") {
                            val notification11 = adapter.notifications[position]
                            adapter.openFeed(notification11?.getContextId().toString(), "POST_COMMENT")
                        }
                    }
                    val notification12 = adapter.notifications[position]
                    // An agenda tag inside MainActivity runs closeCallback and then opens the
                    // AGENDA module with the context id, SHOW_LIVE set to false and camefrom
                    // naming this adapter.
                    if (notification12?.getContext() == "AGENDA_TAG" && adapter.activity is MainActivity) {
                        adapter.closeCallback.close()
                        val bundle = Bundle()
                        bundle.putString("camefrom", NotificationAdapter::class.java.simpleName)
                        bundle.putBoolean("SHOW_LIVE", false)
                        bundle.putString("CONTEXT_ID", adapter.notifications[position]?.getContextId())
                        (adapter.activity as MainActivity).openModule("AGENDA", bundle)
                    }
                }
                // The unread marker is hidden after every tap, including taps whose context
                // matched nothing or was null. The notification model itself is not changed here.
                viewHolder.binding?.layoutUnread?.visibility = View.GONE
            }
            14 -> {
                /* Session list: build the agenda item and open its details dialog */
                val adapter = target as SessionListAdapter
                val viewHolder = holder as SessionListAdapter.ViewHolder
                // The session at the holder's current adapter position is copied field by field
                // into an AgendaInfo. The positional arguments must follow that constructor's
                // parameter order, and the literal 0, empty and NO values fill slots the session
                // does not supply. Nullable ids and flags go through ?.toInt(), so a null stays
                // null.
                val agendaInfo = AgendaInfo(
                    adapter.sessions[viewHolder.bindingAdapterPosition].getId()?.toInt(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getPlayerTypeId(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isSelfHosted(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isInMySchedule().toString(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getStreamTypeId()?.toInt(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getMeetingId(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isLetUnregister(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getPlayerMetaTypeId(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isStream(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getDescription(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isRegistrationStatusOpen()?.toInt(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getAgendaTrackId(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isAttendeeRegistration(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getPreRecordedIsReplayVideo(),
                    "0",
                    adapter.sessions[viewHolder.bindingAdapterPosition].getEndTimeMilli(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getRegistrationStartTimeMilli(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getStartTimeMilli(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getHostingProperties(),
                    0,
                    adapter.sessions[viewHolder.bindingAdapterPosition].getTrackName(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getRegistrationLimit(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getStreamLink(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isWaitListAfterLimit(),
                    "",
                    adapter.sessions[viewHolder.bindingAdapterPosition].getTags(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getRegistrationEndTimeMilli(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isWaitListRegistration(),
                    "NO",
                    adapter.sessions[viewHolder.bindingAdapterPosition].getStreamRecordingLink(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getAgendaImage(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getFileName(),
                    0,
                    adapter.sessions[viewHolder.bindingAdapterPosition].isModerateQna(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getCustomIframeBtnLabel(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getMultipleFile(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getPreRecordedMuxUploadStatus(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isRating(),
                    location = adapter.sessions[viewHolder.bindingAdapterPosition].getLocation()
                )
                // Speakers are rebuilt as new SpeakersItem objects, one per entry, with each field
                // read through the session again. A session with no speaker list yields an empty
                // list.
                val speakers = ArrayList<SpeakersItem>()
                val speakerCount = adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.size ?: 0
                if (speakerCount > 0) {
                    for (index in 0 until speakerCount) {
                        speakers.add(
                            SpeakersItem(
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getProfileImg(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getShortDescription(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getName(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getOrganiserId(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getId(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getAgendaId(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.isBookmark(),
                                adapter.sessions[viewHolder.bindingAdapterPosition].getSpeakers()?.get(index)?.getDominantColor()
                            )
                        )
                    }
                }
                // The agenda item combines the session's registration data, the AgendaInfo built
                // above and the copied speakers.
                val agendaItem = AgendaItemItem(
                    adapter.sessions[viewHolder.bindingAdapterPosition].getRegistrationLimit(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].isRegistered(),
                    agendaInfo,
                    adapter.sessions[viewHolder.bindingAdapterPosition].getRegistrationStatus(),
                    speakers,
                    adapter.sessions[viewHolder.bindingAdapterPosition].isRegistrationUnlimited().toString(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getBravano(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getName(),
                    adapter.sessions[viewHolder.bindingAdapterPosition].getId()?.toInt()
                )
                // The dialog id is read through position rather than bindingAdapterPosition. When
                // the id is null, the dialog gets 0.
                val sessionId = adapter.sessions[position].getId()
                val agendaDialog = AgendaDetailDialogFragment.newInstance(
                    sessionId?.toInt() ?: 0,
                    agendaItem,
                    SessionListAdapter::class.java.simpleName
                )
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                agendaDialog.show(supportFragmentManager, AgendaDetailDialogFragment.TAG)
                // The row is blocked for 200 ms after the dialog is shown, a shorter window than
                // the 500 ms the profile dialogs use.
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 200L)
            }
            15 -> {
                /* Feed tags: remove the tapped tag */
                val viewHolder = target as FeedTagsAdapter.ViewHolder
                val adapter = holder as FeedTagsAdapter
                // Focus leaves the tag input first. remove then drops the first tag equal to the
                // one at position, so with duplicate tags the earliest equal entry is removed, and
                // notifyDataSetChanged rebinds every row.
                viewHolder.binding.tagInput.clearFocus()
                adapter.tags.remove(adapter.tags[position])
                adapter.notifyDataSetChanged()
            }
            16 -> {
                /* Comment popup: report the delete action for the comment */
                val adapter = target as CommentsAdapter
                val popupWindow = holder as PopupWindow
                var commentId = ""
                // For SESSION_TYPE the id comes from sessionComments; otherwise it comes from
                // comments, and a null id leaves commentId empty.
                if (adapter.type != null && adapter.type == "SESSION_TYPE") {
                    commentId = adapter.sessionComments?.get(position)?.getId().toString()
                } else {
                    val id = adapter.comments[position].getId()
                    if (id != null) {
                        commentId = id
                    }
                }
                // The listener is optional. With none set nothing is reported, but the popup is
                // still dismissed afterwards.
                adapter.commentActionListener?.onAction(3, "", commentId, "", position)
                popupWindow.dismiss()
            }
            17 -> {
                /* People list: log the profile view and open the attendee profile */
                val adapter = target as PeopleAdapter
                val viewHolder = holder as PeopleAdapter.ViewHolder
                val bundle = Bundle()
                // Inside the attendees chat screen, people are identified by getUserId; elsewhere
                // they are identified by get_id. The chosen id is both logged and passed as
                // AttendeeId.
                val userId: String?
                if (adapter.source == AttendeesFragment::class.java.simpleName) {
                    userId = adapter.people[position].getUserId()
                    bundle.putString("AttendeeId", adapter.people[position].getUserId())
                } else {
                    userId = adapter.people[position].get_id()
                    bundle.putString("AttendeeId", adapter.people[position].get_id())
                }
                // The name is built as in the attendee branch, but from non-null strings. The
                // event's source is always people.
                var name = ""
                if (adapter.people[position].getFirstName().isNotEmpty()) {
                    name = adapter.people[position].getFirstName()
                }
                if (adapter.people[position].getLastName().isNotEmpty()) {
                    name = name + " " + adapter.people[position].getLastName()
                }
                val analyticsBundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("recipient attendee id", userId)
                jsonObject.put("attendee name", name)
                jsonObject.put("source", "people")
                AnalyticsEventBuilder(11).logEvent(
                    adapter.context,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "view people profile",
                    PeopleAdapter::class.java.simpleName,
                    analyticsBundle,
                    jsonObject
                )
                val profileDialog = ProfileDialogFragment.newInstance(position, PeopleAdapter::class.java.simpleName, "")
                profileDialog.setCallback(PeopleProfileCallback(adapter))
                profileDialog.arguments = bundle
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({
                    viewHolder.itemView.isEnabled = true
                }, 500L)
            }
            18 -> {
                /* Brochure row: open the more-options menu */
                val adapter = target as BrochureListAdapter
                val viewHolder = holder as BrochureListAdapter.ViewHolder
                // The briefcase flag is read only when the holder's current position is inside the
                // list and the flag is non-empty; otherwise NO is passed. For example, with 3
                // brochures and a holder at position 3 the size check fails and NO is used. The
                // menu itself still receives the captured position.
                val briefcase = if (adapter.brochures.size > viewHolder.bindingAdapterPosition && adapter.brochures[viewHolder.bindingAdapterPosition].isInBriefcase() != null && (adapter.brochures[viewHolder.bindingAdapterPosition].isInBriefcase()?.length ?: 0) > 0) {
                    adapter.brochures[viewHolder.bindingAdapterPosition].isInBriefcase()!!
                } else {
                    "NO"
                }
                adapter.showMoreMenu(viewHolder.layoutFilesBroucherItemBinding!!.imgMore, position, briefcase)
            }
            19 -> {
                /* Agenda list: open the agenda details dialog */
                val adapter = target as AgendaAdapter
                val viewHolder = holder as AgendaAdapter.ViewHolder
                // Both the agenda entry and its id are asserted non-null, so a null at this
                // position throws before any dialog is built.
                val agendaId = adapter.agendas[position]!!.getAgendaId()!!
                val agendaDialog = AgendaDetailDialogFragment.newInstance(agendaId, adapter.agendas[position]!!, adapter.source)
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                agendaDialog.show(supportFragmentManager, AgendaDetailDialogFragment.TAG)
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 200L)
            }
            20 -> {
                /* Participant tiles: the fourth tile opens the full participant list */
                val adapter = target as ParticipantsAdapter
                val viewHolder = holder as ParticipantsAdapter.ViewHolder
                // Only the fourth tile, index 3, reacts, and only when there are more than four
                // participants. Lounges and one-to-one meetings count loungeParticipants and give
                // loungeUsers to the dialog; every other type counts and passes participants. For
                // example, a lounge with 6 lounge participants opens the dialog from tile 3, while
                // taps on tiles 0 to 2 do nothing.
                if (adapter.type != "LOUNGE" && adapter.type != "MEETING_1_1") {
                    if (position == 3 && adapter.participants.size > 4) {
                        val participantsDialog = ParticipantsDialogFragment(adapter.type, adapter.participants)
                        val supportFragmentManager = (adapter.hostActivity() as FragmentActivity).supportFragmentManager
                        participantsDialog.show(supportFragmentManager, ParticipantsDialogFragment.TAG)
                        viewHolder.itemView.isEnabled = false
                        Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 200L)
                    }
                } else if (position == 3 && adapter.loungeParticipants.size > 4) {
                    val participantsDialog = ParticipantsDialogFragment(adapter.type, loungeUsers = adapter.loungeUsers)
                    val supportFragmentManager = (adapter.hostActivity() as FragmentActivity).supportFragmentManager
                    participantsDialog.show(supportFragmentManager, ParticipantsDialogFragment.TAG)
                    viewHolder.itemView.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 200L)
                }
            }
            21 -> {
                /* Chat list: mark the chat as read and open it */
                val userChat = target as UserChat
                val adapter = holder as ChatListAdapter
                // The unread count is cleared on the model before the adapter callback runs, and
                // notifyItemChanged redraws only this row.
                userChat.setUnRead(0)
                adapter.onChatClick.invoke(position)
                adapter.notifyItemChanged(position)
            }
            22 -> {
                /* Tag filter: select the tapped tag and report its id */
                val adapter = target as TagFilterAdapter
                val tag = holder as Tags
                // Each tag is marked selected exactly when its index equals position; for example,
                // position 2 of 5 tags leaves only index 2 selected. The listener gets the id of
                // the tag captured at bind time, even when the list was null or empty.
                if (!adapter.tags.isNullOrEmpty()) {
                    for (index in 0 until adapter.tags.size) {
                        adapter.tags[index].setSelected(position == index)
                    }
                    adapter.notifyDataSetChanged()
                }
                adapter.tagListener.onTagSelected(tag.getId())
            }
            23 -> {
                /* Exhibitor analytics: open the visitor profile */
                val adapter = target as AnalyticsAdapter
                val viewHolder = holder as AnalyticsAdapter.ViewHolder
                val bundle1 = Bundle()
                // The visitor id comes from the nullable analytics list. When the list or entry is
                // missing, AttendeeId is stored as null.
                bundle1.putString("AttendeeId", adapter.analytics?.get(position)?.getUserId())
                // The dialog uses VisitorsAdapter as its source, the same as the booth visitors
                // branch.
                val profileDialog = ProfileDialogFragment.newInstance(position, VisitorsAdapter::class.java.simpleName, "")
                profileDialog.setCallback(AnalyticsProfileCallback())
                profileDialog.arguments = bundle1
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 500L)
            }
            24 -> {
                /* Product video: ask before deleting the video */
                val adapter = target as ProductVideoAdapter
                val viewHolder = holder as ProductVideoAdapter.ViewHolder
                // DialogFragment.show only schedules the fragment transaction, so the delete
                // callback assigned right after is in place before the dialog can be used. The
                // callback gets the adapter and the captured position.
                val deleteDialog = DeleteConfirmationDialog()
                deleteDialog.show((adapter.context as FragmentActivity).supportFragmentManager,
                    DeleteConfirmationDialog.TAG)
                deleteDialog.deleteProductVideoInterface = ProductVideoDeleteCallback(adapter, position)
                // Only the delete icon, not the whole row, is disabled, and it is re-enabled 200
                // ms later.
                viewHolder.binding!!.imgDelete.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ viewHolder.binding!!.imgDelete.isEnabled = true }, 200L)
            }
            25 -> {
                /* Product link: ask before deleting the link */
                val adapter = target as ProductLinkAdapter
                val videoHolder = holder as ProductLinkAdapter.VideoViewHolder
                // This follows the same flow as the product video branch, with
                // ProductLinkDeleteCallback set on the dialog's deleteProductVideoInterface field.
                val deleteDialog = DeleteConfirmationDialog()
                deleteDialog.show((adapter.context as FragmentActivity).supportFragmentManager, DeleteConfirmationDialog.TAG)
                deleteDialog.deleteProductVideoInterface = ProductLinkDeleteCallback(adapter, position)
                videoHolder.binding!!.imgDelete.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ videoHolder.binding!!.imgDelete.isEnabled = true }, 200L)
            }
            26 -> {
                /* Booth visitors: open the visitor profile */
                val adapter = target as VisitorsAdapter
                val viewHolder = holder as VisitorsAdapter.ViewHolder
                val bundle1 = Bundle()
                // The visitor id is read directly from the visitors list, so position must be in
                // range. The profile dialog then opens with VisitorsAdapter as its source, and the
                // row is blocked for 500 ms.
                bundle1.putString("AttendeeId", adapter.visitors[position].getUserId())
                val profileDialog = ProfileDialogFragment.newInstance(position, VisitorsAdapter::class.java.simpleName, "")
                profileDialog.setCallback(VisitorProfileCallback())
                profileDialog.arguments = bundle1
                val supportFragmentManager = (adapter.context as FragmentActivity).supportFragmentManager
                profileDialog.show(supportFragmentManager, ProfileDialogFragment.TAG)
                viewHolder.itemView.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 500L)
            }
            27 -> {
                /* My schedule: build the agenda item and open its details dialog */
                val adapter = target as ScheduleAdapter
                val viewHolder = holder as RecyclerView.ViewHolder
                // Nothing happens, not even the row lock, when the schedule entry or its id is
                // null. A schedule entry has fewer fields than a session, so most optional
                // AgendaInfo slots are passed by name as null or empty strings.
                if (adapter.agendas[position]?.getId() != null) {
                    var agendaDialog: AgendaDetailDialogFragment? = null
                    adapter.agendas[position]?.getId()?.let {
                        val agendaInfo = AgendaInfo(
                            adapter.agendas[position]?.getId(),
                            adapter.agendas[position]?.getPlayerTypeId(),
                            adapter.agendas[position]?.isSelfHosted(),
                            adapter.agendas[position]?.isInMySchedule(),
                            adapter.agendas[position]?.getStreamTypeId(),
                            adapter.agendas[position]?.getMeetingId(),
                            adapter.agendas[position]?.isLetUnregister(),
                            adapter.agendas[position]?.getPlayerMetaTypeId(),
                            adapter.agendas[position]?.isStream(),
                            adapter.agendas[position]?.getDescription(),
                            adapter.agendas[position]?.isRegistrationStatusOpen(),
                            "",
                            adapter.agendas[position]?.isAttendeeRegistration(),
                            adapter.agendas[position]?.getPreRecordedIsReplayVideo(),
                            "",
                            adapter.agendas[position]?.getEndTimeMilli(),
                            adapter.agendas[position]?.getRegistrationStartTimeMilli(),
                            adapter.agendas[position]?.getStartTimeMilli(),
                            adapter.agendas[position]?.getHostingProperties(),
                            trackName = adapter.agendas[position]?.getTrackName(),
                            registrationLimit = adapter.agendas[position]?.getRegistrationLimit(),
                            streamLink = adapter.agendas[position]?.getStreamLink(),
                            isWaitListAfterLimit = adapter.agendas[position]?.isWaitlistAfterLimit(),
                            ratings = adapter.agendas[position]?.getRating(),
                            tags = adapter.agendas[position]?.getTags(),
                            registrationEndTimeMilli = adapter.agendas[position]?.getRegistrationEndTimeMilli(),
                            waitListRegistration = adapter.agendas[position]?.isWaitlistRegistration(),
                            isMaterials = "",
                            streamRecordingLink = adapter.agendas[position]?.getStreamRecordingLink(),
                            agendaImage = adapter.agendas[position]?.getAgendaImage(),
                            fileName = adapter.agendas[position]?.getFileName(),
                            noOfLike = null,
                            isModerateQna = null,
                            customIframeBtnLabel = "",
                            multipleFile = null,
                            preRecordedMuxUploadStatus = null,
                            rating = adapter.agendas[position]?.isRating(),
                            voteCount = null,
                            eventName = "",
                            liveQueSum = null,
                            immersivebg = null,
                            isCbsAgenda = "",
                            streamingUrls = "",
                            externalStream = "",
                            sendNotificationUnregister = null,
                            realFileName = adapter.agendas[position]?.getRealFileName(),
                            multiTrackEnabled = "",
                            location = adapter.agendas[position]?.getLocation()
                        )
                        // The registration limit and the unlimited flag are passed as text, and
                        // speakers are passed as the entry's own list. The slot that the session
                        // branch fills with getBravano is null here.
                        val agendaItem = AgendaItemItem(
                            adapter.agendas[position]?.getRegistrationLimit().toString(),
                            adapter.agendas[position]?.isRegistred(),
                            agendaInfo,
                            adapter.agendas[position]?.getRegistrationStatus(),
                            adapter.agendas[position]?.getSpeakers(),
                            adapter.agendas[position]?.isRegistrationUnlimited().toString(),
                            null,
                            adapter.agendas[position]?.getName(),
                            adapter.agendas[position]?.getId()
                        )
                        // This dialog is created without a source argument, unlike the session and
                        // agenda branches.
                        agendaDialog = AgendaDetailDialogFragment.newInstance(adapter.agendas[position]?.getId()!!, agendaItem)
                    }
                    val activity = adapter.context as FragmentActivity
                    // agendaDialog is assigned only inside let, so the null check guards show if
                    // the id read there is null.
                    if (agendaDialog != null) {
                        agendaDialog!!.show(activity.supportFragmentManager, AgendaDetailDialogFragment.TAG)
                    }
                    viewHolder.itemView.isEnabled = false
                    Handler(Looper.getMainLooper()).postDelayed({ viewHolder.itemView.isEnabled = true }, 200L)
                }
            }
            28 -> {
                /* Country list: hide the keyboard, select the country and notify the listener */
                val viewHolder = target as CountryAdapter.ViewHolder
                val adapter = holder as CountryAdapter
                // The binding is asserted non-null. Its parent layout supplies the context and
                // window token used to close the soft keyboard.
                val rlParent = viewHolder.countryItemViewBinding!!.rlParent
                val inputMethodManager = rlParent.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rlParent.windowToken, 0)
                // All countries are cleared before the tapped one is marked, so one country stays
                // selected. countryListener is told that the selection changed before the tapped
                // row is redrawn.
                if (!adapter.countries.isNullOrEmpty()) {
                    for (index in 0 until adapter.countries.size) {
                        adapter.countries[index].setSelected(false)
                    }
                    adapter.notifyDataSetChanged()
                }
                adapter.countries[position].setSelected(true)
                adapter.countryListener.onSelectionChanged()
                adapter.notifyItemChanged(position)
            }
            else -> {
                /* Country code list: hide the keyboard and select the country */
                val viewHolder = target as CountryCodeAdapter.ViewHolder
                val adapter = holder as CountryCodeAdapter
                // Works like the country list but makes no listener call; only the selection flags
                // and the row redraws change.
                val rlParent = viewHolder.countryItemViewBinding!!.rlParent
                val inputMethodManager = rlParent.context.getSystemService("input_method") as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(rlParent.windowToken, 0)
                if (!adapter.countries.isNullOrEmpty()) {
                    for (index in 0 until adapter.countries.size) {
                        adapter.countries[index].setSelected(false)
                    }
                    adapter.notifyDataSetChanged()
                }
                adapter.countries[position].setSelected(true)
                adapter.notifyItemChanged(position)
            }
        }
    }
}
