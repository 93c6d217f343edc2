/*
 * Routes each LiveData emission for a screen to the handler chosen by kind, which a secondary
 * constructor set from the fragment's type when the observer was built. onChanged casts target
 * back to that fragment type and casts value to the payload that branch expects: an Error, a
 * CommonResponse, a BookmarkListResponse or WebSettings. It then writes straight into the
 * fragment's fields, bindings and adapters. Several branches share one paging pattern: they read
 * totalPages on the first page, replace or append list items, and then set the fragment's
 * isLastPage or hasMore flag. Other branches show an error, a snackbar or a toast, or they hand
 * off to navigation, logout or an activity restart. Kind 8, and any kind without a branch of its
 * own, goes to handleErrorAlert.
 */
package app.chat

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.analytics.AnalyticsEnum
import com.torritra.common.AppFragmentState
import com.torritra.di.Store
import com.torritra.enumeration.ContestStatus
import com.torritra.enumeration.ContestType
import com.torritra.models.Tags
import com.torritra.models.common.CommonResponse
import com.torritra.models.contest.ContestListItem
import com.torritra.models.contest.ContestResponse
import com.torritra.models.error.Error
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.feeds.FeedResponse
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.joinroom.JoinRoomResponse
import com.torritra.models.meeting.MeetingResponse
import com.torritra.models.mySchedule.DownloadResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.session.SessionResponse
import com.torritra.models.virtualBooth.ExhibitorTeamMemberResponse
import com.torritra.models.virtualBooth.MembersItem
import com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity
import com.torritra.ui.activity.login.LoginActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileActivity
import app.adapters.FeedPostAdapter
import app.adapters.LiveUserAdapter
import app.adapters.SessionAdapter
import app.analytics.AnalyticsEventBuilder
import app.booth.TeamMemberAdapter
import org.greenrobot.eventbus.EventBus
import app.callbacks.ErrorDialogHelper
import app.callbacks.ErrorMessageExtractor
import app.callbacks.HostActivity
import app.contest.ContestListFragment
import app.contestui.ContestAdapter
import app.contestui.ContestTagAdapter
import app.events.RefreshEvent
import app.exhibitor.ExhibitorFormFragment
import app.exhibitor.ExhibitorHomeFragment
import app.exhibitor.ExhibitorPageFragment
import app.exhibitor.ExhibitorPanelFragment
import app.exhibitor.ExhibitorProfileFragment
import app.exhibitor.ExhibitorSectionFragment
import app.exhibitor.ExhibitorSettingsFragment
import app.exhibitor.ExhibitorSetupFragment
import app.exhibitor.ExhibitorTabFragment
import app.exhibitor.ExhibitorTeamFragment
import app.feed.FeedFragment
import app.utils.AppPreferences
import app.profile.AccountSettingsFragment
import app.profile.BookmarkedBravanoFragment
import app.profile.BookmarkedPeopleFragment
import app.profile.ContactSettingsFragment
import app.profile.EditProfileFragment
import app.profile.NotificationSettingsFragment
import app.profile.PrivacySettingsFragment
import app.profile.ProfileDetailsFragment
import app.profile.ProfileInterestsFragment
import app.profile.TimezoneSettingsFragment
import app.schedule.MeetingsFragment
import app.schedule.MyScheduleFragment
import app.schedule.ScheduleFragment
import app.config.EventConfig
import app.onboarding.BaseProfileFragment
import app.socket.SocketProvider
import app.utils.AppUtils
import org.json.JSONObject

/**
 * Observes results for the fragment it was created with; [kind] selects the handler for that fragment.
 */
class ResponseObserver private constructor(
    @JvmField val kind: Int,
    @JvmField val target: Any
) : Observer<Any?> {

    /**
     * Each secondary constructor pins one kind to one fragment type, and the primary constructor
     * is private. So kind is always derived from the argument's type and can't be passed in
     * separately. The numbers don't follow declaration order: this overload is 0 and the live-room
     * users one below is 1. If an argument's static type fits more than one of these overloads,
     * Kotlin resolves the call to the most specific parameter type.
     */
    constructor(fragment: PagedListFragment) : this(0, fragment)

    /**
     * Kind 4 fills its session list only from the first response it sees, controlled by the
     * fragment's isFirstLoad flag.
     */
    constructor(fragment: LiveSessionsFragment) : this(4, fragment)

    constructor(fragment: FeedbackFragment) : this(2, fragment)

    /**
     * Kind 1 pages from 0 and advances the fragment's currentPage itself when a page is accepted.
     */
    constructor(fragment: LiveRoomUsersFragment) : this(1, fragment)

    constructor(fragment: LoadableFragment) : this(3, fragment)

    /**
     * Kind 5 pages from 0 and keeps adding each page's contests to the adapter's items.
     */
    constructor(fragment: ContestListFragment) : this(5, fragment)

    /**
     * Kind 6 pages from 1 and rebuilds its adapter whenever page 1 arrives.
     */
    constructor(fragment: FeedFragment) : this(6, fragment)

    constructor(fragment: ExhibitorTabFragment) : this(13, fragment)

    constructor(fragment: ExhibitorHomeFragment) : this(7, fragment)

    constructor(fragment: ExhibitorFormFragment) : this(10, fragment)

    /**
     * Kind 8 has no body of its own in onChanged; it calls handleErrorAlert, which treats target
     * only as a Fragment.
     */
    constructor(fragment: ExhibitorSectionFragment) : this(8, fragment)

    constructor(fragment: ExhibitorProfileFragment) : this(11, fragment)

    constructor(fragment: ExhibitorPageFragment) : this(14, fragment)

    constructor(fragment: ExhibitorPanelFragment) : this(15, fragment)

    constructor(fragment: ExhibitorSettingsFragment) : this(12, fragment)

    /**
     * Kind 16 pages from 0 and builds its member adapter only from a non-empty first page.
     */
    constructor(fragment: ExhibitorTeamFragment) : this(16, fragment)

    constructor(fragment: ExhibitorSetupFragment) : this(9, fragment)

    /**
     * Kind 17 pages from 1, unlike kind 1, which starts at 0; its branch advances currentPage
     * after each accepted page.
     */
    constructor(fragment: MeetingsFragment) : this(17, fragment)

    constructor(fragment: ScheduleFragment) : this(18, fragment)

    constructor(fragment: MyScheduleFragment) : this(19, fragment)

    constructor(fragment: EditProfileFragment) : this(25, fragment)

    constructor(fragment: BookmarkedBravanoFragment) : this(20, fragment)

    constructor(fragment: BookmarkedPeopleFragment) : this(21, fragment)

    constructor(fragment: AccountSettingsFragment) : this(26, fragment)

    constructor(fragment: ProfileDetailsFragment) : this(27, fragment)

    constructor(fragment: ContactSettingsFragment) : this(28, fragment)

    constructor(fragment: ProfileInterestsFragment) : this(29, fragment)

    /** A profile step's errors (the looking-for step's): kind 30 has no branch, so the else branch shows them. */
    constructor(fragment: BaseProfileFragment) : this(30, fragment)

    constructor(fragment: TimezoneSettingsFragment) : this(23, fragment)

    constructor(fragment: NotificationSettingsFragment) : this(22, fragment)

    constructor(fragment: PrivacySettingsFragment) : this(24, fragment)

    /**
     * Shared error path for kind 8 and for every kind without its own branch. A null value does
     * nothing; a non-null Error is shown through AppUtils.showError with an empty fallback
     * message.
     */
    private fun handleErrorAlert(value: Any?) {
        // Target is cast to the base Fragment type, so this helper works for any of the fragment
        // types that reach it.
        val fragment = target as Fragment
        val error = value as Error?
        if (error != null) AppUtils.showError(fragment.requireActivity(), error, "")
    }

    /**
     * Casts target and value to the types the chosen branch expects, so a payload of another type
     * throws ClassCastException. Branches read and write the fragment's public state directly, so
     * the order of assignments inside a branch is the order the fragment sees.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 receives only an Error, never list data. It changes the layout only when a
            // first-page load fails and nothing is listed yet.
            0 -> {
                val fragment = target as PagedListFragment
                val error = value as Error?
                when {
                    // A null Error means nothing failed, so the screen is left as it is.
                    error == null -> Unit
                    // Only a failure on page 0 changes the layout. This when has no else arm, so a
                    // failure on a later page changes nothing.
                    fragment.currentPage == 0 -> {
                        val items = fragment.items
                        // items?.isEmpty() yields null when items is null, so a missing list and
                        // an empty list both reach the else arm and show the empty layout. Only a
                        // non-empty list keeps the current view.
                        when (items?.isEmpty()) {
                            false -> Unit
                            else -> {
                                fragment.binding?.emptyLayout?.visibility = View.VISIBLE
                                fragment.binding?.recyclerView?.visibility = View.GONE
                                fragment.binding?.filterScroll?.visibility = View.GONE
                                fragment.binding?.filterLayout?.visibility = View.GONE
                                fragment.binding?.titleText?.visibility = View.GONE
                                // Any exception from hideShimmerAdapter is swallowed. By this
                                // point the visibility changes above have already been applied.
                                try {
                                    fragment.binding?.recyclerView?.hideShimmerAdapter()
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                }
            }
            // Kind 1 handles one page of live-room users. It hides the shimmer first, then either
            // reports the error or merges the page into fragment.users. Next it updates the paging
            // counters and, while still on page 0, toggles the empty view.
            1 -> {
                val fragment = target as LiveRoomUsersFragment
                val response = value as CommonResponse<*>?
                fragment.fragmentLayoutBinding.userList.hideShimmerAdapter()
                // data holds the JoinRoomResponse only when there is no error and a success object
                // exists. Otherwise it stays null, and the branch below takes its message from
                // response.error.
                val data = when {
                    response!!.error != null || response.success == null -> null
                    else -> (response.success?.data as JoinRoomResponse?)
                }
                when {
                    data == null -> {
                        println("Error Live room1")
                        val message = response.error!!.message!!
                        // The message goes through the showError form that takes a null Error and
                        // a trailing true flag, the same form kind 17 uses.
                        AppUtils.showError(fragment.requireActivity(), null, message, true)
                    }
                    else -> {
                        // Page 0 starts a fresh list, so earlier users are dropped before this
                        // page is added. Later pages append to what is already there.
                        when (fragment.currentPage) {
                            0 -> fragment.users.clear()
                        }
                        // Both arms leave a LiveUserAdapter on userList: they notify the existing
                        // one or create a new one over fragment.users. Only the non-empty arm adds
                        // data.liveUserData. An empty or null page still gets an adapter, so the
                        // spectator flag below has something to be set on.
                        when (data.liveUserData?.isEmpty()) {
                            false -> {
                                fragment.users.addAll(data.liveUserData!!)
                                when (fragment.fragmentLayoutBinding.userList.adapter) {
                                    is LiveUserAdapter -> fragment.fragmentLayoutBinding.userList.adapter!!.notifyDataSetChanged()
                                    else -> {
                                        fragment.fragmentLayoutBinding.userList.adapter = LiveUserAdapter(
                                            fragment.roomType,
                                            fragment.requireActivity(),
                                            fragment.requireContext(),
                                            fragment.canManage,
                                            fragment.interactionViewModel(),
                                            fragment,
                                            users = fragment.users
                                        )
                                    }
                                }
                            }
                            else -> when (fragment.fragmentLayoutBinding.userList.adapter) {
                                is LiveUserAdapter -> fragment.fragmentLayoutBinding.userList.adapter!!.notifyDataSetChanged()
                                else -> {
                                    fragment.fragmentLayoutBinding.userList.adapter = LiveUserAdapter(
                                        fragment.roomType,
                                        fragment.requireActivity(),
                                        fragment.requireContext(),
                                        fragment.canManage,
                                        fragment.interactionViewModel(),
                                        fragment,
                                        users = fragment.users
                                    )
                                }
                            }
                        }
                        // Spectator mode follows the switch only when the room type is
                        // "Spectators"; every other room type forces it off. The cast holds
                        // because both arms above leave a LiveUserAdapter on userList.
                        when (fragment.roomType) {
                            "Spectators" -> (fragment.fragmentLayoutBinding.userList.adapter as LiveUserAdapter).isSpectatorMode =
                                fragment.fragmentLayoutBinding.spectatorSwitch.isChecked
                            else -> (fragment.fragmentLayoutBinding.userList.adapter as LiveUserAdapter).isSpectatorMode = false
                        }
                        // totalPages is reset and re-read only for page 0. If totalPages is null
                        // or its conversion throws, the value stays 0, and the test below treats
                        // that as a single page.
                        when (fragment.currentPage) {
                            0 -> {
                                fragment.totalPages = 0
                                try {
                                    when (data.totalPages) {
                                        null -> Unit
                                        else -> fragment.totalPages = data.totalPages!!.toInt()
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        when {
                            // Pages here start at 0. Once a page is accepted, currentPage moves
                            // forward here rather than at the call site. Example: with totalPages
                            // 3 the counter goes 0→1→2, and the response handled while
                            // currentPage is 2 matches 3 == 2 + 1 and ends paging.
                            fragment.totalPages == 0 || fragment.totalPages == 1 -> fragment.isLastPage = true
                            fragment.totalPages == fragment.currentPage + 1 -> fragment.isLastPage = true
                            else -> {
                                fragment.currentPage += 1
                                fragment.isLastPage = false
                            }
                        }
                    }
                }
                // isLoading is cleared on both the error path and the success path, after
                // currentPage may already have advanced.
                fragment.isLoading = false
                // This check runs only while currentPage is still 0 after the paging step. For
                // example, if page 0 returns totalPages 3, currentPage moves to 1 and the empty
                // view is left alone. With totalPages 1 it stays at 0, so an empty users list
                // swaps userList for emptyView. An error on page 0 also leaves currentPage at 0.
                when (fragment.currentPage) {
                    0 -> when (fragment.users.size) {
                        0 -> {
                            fragment.fragmentLayoutBinding.userList.visibility = View.GONE
                            fragment.fragmentLayoutBinding.emptyView.visibility = View.VISIBLE
                        }
                        else -> {
                            fragment.fragmentLayoutBinding.userList.visibility = View.VISIBLE
                            fragment.fragmentLayoutBinding.emptyView.visibility = View.GONE
                        }
                    }
                }
            }
            // Kind 2 handles a feedback submission. value is cast to a non-null CommonResponse
            // here, unlike kinds 1 and 4, which accept a nullable one.
            2 -> {
                val fragment = target as FeedbackFragment
                val response = value as CommonResponse<*>
                when (response.error) {
                    null -> {
                        val successMessage = response.success?.message
                        when {
                            // The toast needs two things: a non-empty success message and
                            // non-empty fragment.inputText. If either is empty, the success passes
                            // without any visible feedback.
                            !successMessage.isNullOrEmpty() && !fragment.inputText.isNullOrEmpty() -> {
                                val message = response.success?.message ?: ""
                                if (message.isNotEmpty()) {
                                    Toast.makeText(fragment.requireActivity(), message, Toast.LENGTH_SHORT).show()
                                }
                            }
                        }
                    }
                    else -> {
                        // Failures show the server's message in a 3000 ms snackbar attached to the
                        // activity's decor view, not through the error dialog path.
                        val message = response.error!!.message!!
                        AppUtils.showSnackbar(
                            fragment.requireActivity(),
                            message,
                            fragment.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }
            // Kind 3 clears isLoading before any check, so even an error that is dropped ends the
            // loading state.
            3 -> {
                val fragment = target as LoadableFragment
                val error = value as Error?
                fragment.isLoading = false
                when {
                    // The error is shown only while the fragment is added, because requireActivity
                    // throws once the fragment is detached.
                    error == null || !fragment.isAdded -> Unit
                    else -> AppUtils.showError(fragment.requireActivity(), error, "", false)
                }
            }
            // Kind 4 handles live sessions. It hides the parent loader before looking at the
            // response, so the loader goes away on both outcomes. The empty screen is then chosen
            // from the adapter's item count.
            4 -> {
                val fragment = target as LiveSessionsFragment
                val response = value as CommonResponse<*>?
                fragment.parentBinding.loader.hide()
                // On success the host is cast to MainActivity to hide its loader. Errors go to a
                // 3000 ms snackbar; message.toString() is used there.
                when (response!!.error) {
                    null -> {
                        val data = response.success?.data as SessionResponse?
                        when (fragment.isFirstLoad) {
                            true -> {
                                fragment.isFirstLoad = false
                                val liveAgenda = data?.liveAgenda
                                when {
                                    liveAgenda == null || liveAgenda.isEmpty() -> Unit
                                    else -> {
                                        // Entries that are null or lack agendaInfo are skipped.
                                        // For example, 3 live items of which one has no agendaInfo
                                        // add 2 sessions. The adapter is created only when
                                        // liveAgenda has at least one entry.
                                        for (index in 0 until liveAgenda.size) {
                                            val item = liveAgenda[index]
                                            if (item != null && item.agendaInfo != null) {
                                                fragment.liveSessions.add(item)
                                            }
                                        }
                                        fragment.fragmentLayoutBinding.sessionList.adapter = SessionAdapter(
                                            fragment.requireActivity(),
                                            fragment.requireContext(),
                                            false,
                                            fragment.viewType,
                                            fragment.liveSessions,
                                            LiveSessionsFragment::class.java.simpleName
                                        )
                                    }
                                }
                            }
                            else -> Unit
                        }
                        (fragment.requireActivity() as MainActivity).hideLoader()
                    }
                    else -> AppUtils.showSnackbar(
                        fragment.requireActivity(),
                        response.error?.message.toString(),
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
                when {
                    (fragment.fragmentLayoutBinding.sessionList.adapter?.itemCount ?: 0) > 0 -> {
                        // The empty-state check runs after both success and error. It uses the
                        // adapter's item count, and a missing adapter counts as 0, so an error
                        // before any data still shows the empty screen.
                        fragment.fragmentLayoutBinding.emptyContainer.visibility = View.GONE
                        fragment.fragmentLayoutBinding.listContainer.visibility = View.VISIBLE
                    }
                    else -> {
                        fragment.fragmentLayoutBinding.listContainer.visibility = View.GONE
                        fragment.fragmentLayoutBinding.emptyContainer.visibility = View.VISIBLE
                        // The title is formatted with the module name the host activity reports
                        // for "AGENDA". If the activity is not a HostActivity, an empty string is
                        // used instead. The message line is cleared.
                        val name = when (val activity = fragment.requireActivity()) {
                            is HostActivity -> activity.getModuleName("AGENDA")
                            else -> ""
                        }
                        val emptyScreen = fragment.fragmentLayoutBinding.emptyScreen
                        val title = fragment.getString(R.string.EMPTY_SESSIONS_TITLE, name)
                        emptyScreen.emptyImage.setImageResource(R.drawable.ic_session_empty)
                        emptyScreen.emptyTitle.text = title
                        emptyScreen.emptyMessage.text = ""
                    }
                }
            }
            // Kind 5 handles one page of contests. It updates totalPages and the tab count, shows
            // the list or the empty view, rebuilds the type tags, and merges the page into the
            // contest adapter. Then it decides whether more pages remain.
            5 -> {
                val fragment = target as ContestListFragment
                val response = value as CommonResponse<*>?
                fragment.isLoading = false
                // Failures go to showError with the Error and its message text, and hasMore is
                // left as it was.
                when (response!!.error) {
                    null -> {
                        val data = response.success?.data as ContestResponse?
                        when {
                            data == null -> Unit
                            else -> {
                                // totalPages and the tab count are updated only when the response
                                // carries totalPages. countListener receives the nextTab figure
                                // for this fragment's status string, or 0 if that figure is
                                // missing. A status that matches none of the three values sends
                                // nothing.
                                when (data.totalPages) {
                                    null -> Unit
                                    else -> {
                                        fragment.totalPages = data.totalPages!!
                                        when (fragment.status) {
                                            ContestStatus.UPCOMING.toString() -> fragment.countListener?.onCountChanged(
                                                data.nextTab?.upcoming ?: 0
                                            )
                                            ContestStatus.ONGOING.toString() -> fragment.countListener?.onCountChanged(
                                                data.nextTab?.ongoing ?: 0
                                            )
                                            ContestStatus.ENDED.toString() -> fragment.countListener?.onCountChanged(
                                                data.nextTab?.ended ?: 0
                                            )
                                        }
                                    }
                                }
                                val list = data.list
                                when {
                                    // Only an empty or missing list on page 0 shows the empty
                                    // view. An empty later page takes the else arm and keeps the
                                    // list visible.
                                    fragment.currentPage == 0 && (list == null || list.isEmpty()) -> {
                                        fragment.fragmentLayoutBinding.contestList.visibility = View.GONE
                                        fragment.fragmentLayoutBinding.contestList.hideShimmerAdapter()
                                        fragment.fragmentLayoutBinding.emptyView.visibility = View.VISIBLE
                                    }
                                    else -> {
                                        fragment.fragmentLayoutBinding.contestList.visibility = View.VISIBLE
                                        fragment.fragmentLayoutBinding.tagList.visibility = View.VISIBLE
                                        fragment.fragmentLayoutBinding.emptyView.visibility = View.GONE
                                        // The four tags are always built in the order ALL, ENTRY,
                                        // RESPONSE, QUIZ, and exactly one is marked as selected.
                                        // That is the tag whose name equals selectedType, or ALL
                                        // when selectedType matches none. For example,
                                        // selectedType "QUIZ" gives the flags false, false, false,
                                        // true.
                                        val tags = ArrayList<Tags>()
                                        when {
                                            fragment.selectedType == ContestType.ALL.name -> {
                                                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, true))
                                                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name, false))
                                                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name, false))
                                                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name, false))
                                            }
                                            fragment.selectedType == ContestType.ENTRY.name -> {
                                                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, false))
                                                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name, true))
                                                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name, false))
                                                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name, false))
                                            }
                                            fragment.selectedType == ContestType.RESPONSE.name -> {
                                                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, false))
                                                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name, false))
                                                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name, true))
                                                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name, false))
                                            }
                                            fragment.selectedType == ContestType.QUIZ.name -> {
                                                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, false))
                                                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name, false))
                                                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name, false))
                                                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name, true))
                                            }
                                            else -> {
                                                tags.add(Tags(fragment.getString(R.string.ALL), ContestType.ALL.name, true))
                                                tags.add(Tags(fragment.getString(R.string.ENTRY), ContestType.ENTRY.name, false))
                                                tags.add(Tags(fragment.getString(R.string.RESPONSE), ContestType.RESPONSE.name, false))
                                                tags.add(Tags(fragment.getString(R.string.QUIZ), ContestType.QUIZ.name, false))
                                            }
                                        }
                                        // The tag adapter and its horizontal layout manager are
                                        // rebuilt on every response that reaches this arm, so the
                                        // tag row is recreated on each page.
                                        fragment.tagAdapter = ContestTagAdapter(fragment.requireContext(), tags, fragment)
                                        fragment.fragmentLayoutBinding.tagList.layoutManager = LinearLayoutManager(
                                            fragment.requireContext(),
                                            RecyclerView.HORIZONTAL,
                                            false
                                        )
                                        fragment.fragmentLayoutBinding.tagList.adapter = fragment.tagAdapter
                                        val contestItems = list as ArrayList<ContestListItem>
                                        // The first response creates ContestAdapter and fills its
                                        // items from this page. Later responses replace contests
                                        // with the new page and then append it to the adapter's
                                        // items. As a result, contests holds only the latest page
                                        // while the adapter's items keep growing page by page.
                                        when (fragment.contestAdapter) {
                                            null -> {
                                                fragment.contests = ArrayList()
                                                fragment.contests = contestItems
                                                fragment.contestAdapter = ContestAdapter(
                                                    fragment.requireActivity(),
                                                    fragment.requireContext(),
                                                    fragment
                                                )
                                                fragment.fragmentLayoutBinding.contestList.adapter = fragment.contestAdapter
                                                fragment.contestAdapter?.items?.addAll(fragment.contests!!)
                                            }
                                            else -> {
                                                fragment.contests?.clear()
                                                fragment.contests?.addAll(contestItems)
                                                fragment.contestAdapter?.items?.addAll(fragment.contests!!)
                                                fragment.contestAdapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        when {
                            // Pages count from 0 here: with totalPages 3, hasMore turns false once
                            // currentPage reaches 2. This check runs on every successful response,
                            // even when data is null, using whatever totalPages was kept from
                            // earlier.
                            fragment.currentPage >= fragment.totalPages - 1 -> fragment.hasMore = false
                        }
                    }
                    else -> AppUtils.showError(
                        fragment.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }
            // Kind 6 handles one page of the community feed. Page 1 rebuilds the adapter and may
            // insert a HEADER item. Later pages replace the list held by the existing adapter. An
            // empty first page switches to the empty screen.
            6 -> {
                val fragment = target as FeedFragment
                val response = value as CommonResponse<*>?
                fragment.isLoading = false
                when {
                    // Success is handled only while the fragment is added. The error arm also
                    // requires isAdded, so an error that arrives after detaching is dropped.
                    response!!.error == null && fragment.isAdded -> {
                        val data = response.success?.data as FeedResponse?
                        when {
                            data == null -> Unit
                            else -> {
                                // A missing totalPages becomes 0, which makes the hasMore test
                                // below end paging at once.
                                fragment.totalPages = data.totalPages ?: 0
                                // Feed pages count from 1. On page 1 the old adapter and list are
                                // dropped, so the null-adapter branch below rebuilds them from
                                // this response. Assigning currentPage = 1 leaves its value
                                // unchanged.
                                when (fragment.currentPage) {
                                    1 -> {
                                        fragment.feedAdapter?.arrayList?.clear()
                                        fragment.currentPage = 1
                                        fragment.feedAdapter = null
                                        fragment.feedList = null
                                    }
                                }
                                when (fragment.feedAdapter) {
                                    null -> {
                                        // feedList ends up referring to data.feeds, so the HEADER
                                        // item inserted below goes into the response's own list.
                                        fragment.feedList = ArrayList()
                                        val feeds = data.feeds
                                        fragment.feedList = feeds
                                        when {
                                            feeds != null && feeds.isNotEmpty() -> {
                                                fragment.fragmentLayoutBinding.postHeader.visibility = View.GONE
                                                fragment.fragmentLayoutBinding.emptyContainer.visibility = View.GONE
                                                fragment.fragmentLayoutBinding.emptyDivider.visibility = View.GONE
                                                fragment.fragmentLayoutBinding.feedRecycler.visibility = View.VISIBLE
                                                when {
                                                    // A HEADER item is placed at index 0 unless one is
                                                    // already there. When communityFunctionality is
                                                    // present, the header is added only if at least one
                                                    // of post, poll, photo, video or intro equals "YES",
                                                    // ignoring case. When it is absent, the header is
                                                    // always added. For example, post "no" with poll
                                                    // "Yes" still adds it.
                                                    fragment.navigateResponse?.communityFunctionality != null -> when {
                                                        fragment.navigateResponse?.communityFunctionality?.post.equals("YES", true) ||
                                                            fragment.navigateResponse?.communityFunctionality?.poll.equals("YES", true) ||
                                                            fragment.navigateResponse?.communityFunctionality?.photo.equals("YES", true) ||
                                                            fragment.navigateResponse?.communityFunctionality?.video.equals("YES", true) ||
                                                            fragment.navigateResponse?.communityFunctionality?.intro.equals("YES", true) -> {
                                                            when {
                                                                !fragment.feedList?.get(0)?.feedType.equals("HEADER") ->
                                                                    fragment.feedList?.add(0, FeedsItem(feedType = "HEADER"))
                                                            }
                                                        }
                                                    }
                                                    else -> when {
                                                        !fragment.feedList?.get(0)?.feedType.equals("HEADER") ->
                                                            fragment.feedList?.add(0, FeedsItem(feedType = "HEADER"))
                                                    }
                                                }
                                                // The adapter is created only while the fragment has
                                                // an activity. Without one, feedAdapter stays null
                                                // and the two calls after it do nothing.
                                                fragment.feedAdapter = fragment.activity?.let { activity ->
                                                    FeedPostAdapter(
                                                        fragment,
                                                        activity,
                                                        fragment.requireContext(),
                                                        fragment.navigateResponse,
                                                        fragment
                                                    )
                                                }
                                                fragment.fragmentLayoutBinding.feedRecycler.adapter = fragment.feedAdapter
                                                fragment.feedAdapter?.updateFeeds(fragment.feedList)
                                            }
                                            else -> {
                                                // On an empty first page, the empty container and
                                                // divider replace the recycler. The post header is
                                                // shown only when a community feature is enabled,
                                                // using the same five "YES" checks as the header
                                                // item.
                                                fragment.fragmentLayoutBinding.emptyContainer.visibility = View.VISIBLE
                                                fragment.fragmentLayoutBinding.emptyDivider.visibility = View.VISIBLE
                                                fragment.fragmentLayoutBinding.feedRecycler.visibility = View.GONE
                                                when {
                                                    fragment.navigateResponse?.communityFunctionality?.post.equals("YES", true) ||
                                                        fragment.navigateResponse?.communityFunctionality?.poll.equals("YES", true) ||
                                                        fragment.navigateResponse?.communityFunctionality?.photo.equals("YES", true) ||
                                                        fragment.navigateResponse?.communityFunctionality?.video.equals("YES", true) ||
                                                        fragment.navigateResponse?.communityFunctionality?.intro.equals("YES", true) ->
                                                        fragment.fragmentLayoutBinding.postHeader.visibility = View.VISIBLE
                                                }
                                                when {
                                                    // With no filter text, the plain feed icon is shown
                                                    // without title or message. With a filter, a
                                                    // different image is shown along with the title and
                                                    // message lines.
                                                    fragment.filterText.isEmpty() -> {
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyImage.setImageDrawable(
                                                            ContextCompat.getDrawable(
                                                                fragment.requireContext(),
                                                                R.drawable.ic_feed
                                                            )
                                                        )
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyTitle.visibility = View.GONE
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyMessage.visibility = View.GONE
                                                    }
                                                    else -> {
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyImage.setImageDrawable(
                                                            ContextCompat.getDrawable(
                                                                fragment.requireContext(),
                                                                R.drawable.ic_empty_room
                                                            )
                                                        )
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyTitle.visibility = View.VISIBLE
                                                        fragment.fragmentLayoutBinding.emptyScreen.emptyMessage.visibility = View.VISIBLE
                                                    }
                                                }
                                                // The user's thumbnail URL is built from
                                                // Store.mediaBaseUrl, "profile/" and the login
                                                // response's thumb. Initials derived from firstName
                                                // are passed as the last argument.
                                                AppUtils.loadProfileImage(
                                                    fragment.requireContext(),
                                                    fragment.fragmentLayoutBinding.feedHeader.profilePic,
                                                    null,
                                                    "${Store.mediaBaseUrl}profile/${fragment.loginResponse?.profilePictures?.thumb}",
                                                    AppUtils.getInitials(fragment.loginResponse?.firstName.toString())
                                                )
                                            }
                                        }
                                    }
                                    else -> {
                                        // With an existing adapter on a page other than 1,
                                        // feedList is cleared and filled with this page's feeds
                                        // instead of being appended to, and is then handed to the
                                        // adapter.
                                        fragment.feedList?.clear()
                                        fragment.feedList?.addAll(data.feeds!!)
                                        fragment.feedAdapter?.updateFeeds(fragment.feedList)
                                        fragment.feedAdapter?.notifyDataSetChanged()
                                    }
                                }
                                when {
                                    // Here pages count from 1: with totalPages 3, hasMore turns
                                    // false once currentPage is 3. The loader is hidden only when
                                    // data was present.
                                    fragment.currentPage >= fragment.totalPages -> fragment.hasMore = false
                                }
                                fragment.fragmentLayoutBinding.loader.visibility = View.GONE
                            }
                        }
                    }
                    // The error goes to showError together with its message text, and only while
                    // the fragment is still added.
                    fragment.isAdded -> AppUtils.showError(
                        fragment.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }
            // Kind 7 ignores a null Error and shows any other Error with an empty fallback
            // message.
            7 -> {
                val fragment = target as ExhibitorHomeFragment
                val error = value as Error?
                when {
                    error == null -> Unit
                    else -> AppUtils.showError(fragment.requireActivity(), error, "")
                }
            }
            8 -> handleErrorAlert(value)
            // Kind 9 handles exhibitor setup. On success, AppUtils.exhibitorId and
            // exhibitorSection are cleared first. The host is then cast to
            // ExhibitorCentralActivity and asked to navigate to EXHIBITOR_CENTRAL with
            // EC_NAVIGATION_PAGE set to 1 and false as the third argument.
            9 -> {
                val fragment = target as ExhibitorSetupFragment
                val response = value as CommonResponse<*>
                when {
                    // Kinds 9 to 12 route errors through ErrorDialogHelper.showResponseError,
                    // passing the whole response, AppUtils, the activity and the Error.
                    response.error != null -> ErrorDialogHelper.showResponseError(
                        response,
                        AppUtils,
                        fragment.requireActivity(),
                        response.error
                    )
                    else -> {
                        AppUtils.exhibitorId = ""
                        AppUtils.exhibitorSection = ""
                        val bundle = bundleOf(Pair("EC_NAVIGATION_PAGE", 1))
                        (fragment.hostActivity() as ExhibitorCentralActivity).fragmentHost?.navigate(
                            AppFragmentState.EXHIBITOR_CENTRAL,
                            bundle,
                            false
                        )
                    }
                }
            }
            // Kind 10 handles a form submission. The success message must be non-null for the
            // snackbar call to go ahead.
            10 -> {
                val fragment = target as ExhibitorFormFragment
                val response = value as CommonResponse<*>
                when {
                    response.error != null -> ErrorDialogHelper.showResponseError(
                        response,
                        AppUtils,
                        fragment.requireActivity(),
                        response.error
                    )
                    else -> {
                        AppUtils.showSnackbar(
                            fragment.requireActivity(),
                            response.success?.message!!,
                            fragment.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                        // FormSubmittedRunnable is posted to the main looper and runs with this
                        // fragment 200 ms after the snackbar is shown.
                        Handler(Looper.getMainLooper()).postDelayed(FormSubmittedRunnable(fragment), 200L)
                    }
                }
            }
            // Kind 11 handles exhibitor profile data. A success must carry data, because data!!
            // throws before either field changes. exhibitorResponse is assigned before isLoaded is
            // set to true.
            11 -> {
                val fragment = target as ExhibitorProfileFragment
                val response = value as CommonResponse<*>
                when {
                    response.error != null -> ErrorDialogHelper.showResponseError(
                        response,
                        AppUtils,
                        fragment.requireActivity(),
                        response.error
                    )
                    else -> {
                        val data = response.success?.data as ExhibitorResponse?
                        fragment.exhibitorResponse = data!!
                        fragment.isLoaded = true
                    }
                }
            }
            // Kind 12 handles exhibitor settings. A response with neither an error nor data leaves
            // the screen untouched.
            12 -> {
                val fragment = target as ExhibitorSettingsFragment
                val response = value as CommonResponse<*>
                when {
                    response.error != null -> ErrorDialogHelper.showResponseError(
                        response,
                        AppUtils,
                        fragment.requireActivity(),
                        response.error
                    )
                    (response.success?.data as ExhibitorResponse?) != null -> {
                        // The five flags are copied from the exhibitor, and each switch is then
                        // checked exactly when its flag equals 1.
                        fragment.exhibitor = (response.success?.data as ExhibitorResponse?) ?: ExhibitorResponse()
                        fragment.liveChat = fragment.exhibitor.liveChat
                        fragment.qna = fragment.exhibitor.qna
                        fragment.qnaModeration = fragment.exhibitor.qnaModeration
                        fragment.livePolls = fragment.exhibitor.livePolls
                        fragment.qnaAnonymous = fragment.exhibitor.qnaAnonymous
                        fragment.fragmentLayoutBinding.liveChatSwitch.isChecked = fragment.liveChat == 1
                        fragment.fragmentLayoutBinding.qnaSwitch.isChecked = fragment.qna == 1
                        fragment.fragmentLayoutBinding.livePollsSwitch.isChecked = fragment.livePolls == 1
                        fragment.fragmentLayoutBinding.qnaModerationSwitch.isChecked = fragment.qnaModeration == 1
                        fragment.fragmentLayoutBinding.qnaAnonymousSwitch.isChecked = fragment.qnaAnonymous == 1
                        // The moderation and anonymous rows depend on qna alone: qna 1 shows both
                        // rows, and any other value hides them.
                        when (fragment.qna) {
                            1 -> {
                                fragment.fragmentLayoutBinding.qnaModerationRow.visibility = View.VISIBLE
                                fragment.fragmentLayoutBinding.qnaAnonymousRow.visibility = View.VISIBLE
                            }
                            else -> {
                                fragment.fragmentLayoutBinding.qnaModerationRow.visibility = View.GONE
                                fragment.fragmentLayoutBinding.qnaAnonymousRow.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // Kinds 13, 14 and 15 differ only in the fragment type they cast to. Each shows a
            // non-null Error with an empty fallback message and ignores null.
            13 -> {
                val fragment = target as ExhibitorTabFragment
                val error = value as Error?
                when {
                    error == null -> Unit
                    else -> {
                        AppUtils.showError(fragment.requireActivity(), error, "")
                    }
                }
            }
            14 -> {
                val fragment = target as ExhibitorPageFragment
                val error = value as Error?
                when {
                    error == null -> Unit
                    else -> {
                        AppUtils.showError(fragment.requireActivity(), error, "")
                    }
                }
            }
            15 -> {
                val fragment = target as ExhibitorPanelFragment
                val error = value as Error?
                when {
                    error == null -> Unit
                    else -> {
                        AppUtils.showError(fragment.requireActivity(), error, "")
                    }
                }
            }
            // Kind 16 handles one page of exhibitor team members. isLoading is cleared before the
            // response is read, so it ends on both outcomes.
            16 -> {
                val fragment = target as ExhibitorTeamFragment
                val response = value as CommonResponse<*>?
                fragment.isLoading = false
                when (response!!.error) {
                    null -> {
                        val data = response.success?.data as ExhibitorTeamMemberResponse?
                        when {
                            data == null -> Unit
                            else -> {
                                when {
                                    // totalPages is read only on page 0, and only when the
                                    // response carries it. Later pages keep that value.
                                    fragment.currentPage == 0 && data.totalPages != null ->
                                        fragment.totalPages = data.totalPages!!
                                }
                                // members is replaced by this page's list on every response. Page
                                // 0 binds a new TeamMemberAdapter only when the page is non-empty,
                                // so an empty first page leaves any earlier adapter in place.
                                // Later non-empty pages append to the adapter's own members list,
                                // so they need an adapter created from page 0.
                                val members = data.members as ArrayList<MembersItem>
                                fragment.members = members
                                when (fragment.currentPage) {
                                    0 -> when {
                                        members.isNotEmpty() -> {
                                            fragment.memberAdapter = TeamMemberAdapter(
                                                fragment.members,
                                                fragment.requireContext(),
                                                fragment.requireActivity()
                                            )
                                            fragment.fragmentLayoutBinding.memberList.adapter = fragment.memberAdapter
                                        }
                                    }
                                    else -> when {
                                        members.isNotEmpty() -> {
                                            val adapter = fragment.memberAdapter!!
                                            adapter.members.addAll(fragment.members)
                                            adapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                        when {
                            // hasMore ends once currentPage reaches totalPages; for example,
                            // totalPages 2 ends it when currentPage is 2. This branch does not
                            // advance currentPage.
                            fragment.currentPage >= fragment.totalPages -> fragment.hasMore = false
                        }
                    }
                    else -> {
                        // Failures build the snackbar text from the whole response through
                        // ErrorMessageExtractor, not from response.error.message.
                        val message = ErrorMessageExtractor.getErrorMessage(response)
                        AppUtils.showSnackbar(
                            fragment.requireActivity(),
                            message,
                            fragment.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }
            // Kind 17 handles one page of meetings. Either arm clears isLoading and calls
            // updateEmptyState, so the fragment's empty view is always recomputed after a
            // response.
            17 -> {
                val fragment = target as MeetingsFragment
                val response = value as CommonResponse<*>
                when {
                    // Success requires no error, a success object and a MeetingResponse. Anything
                    // else goes to the error arm.
                    response.error == null && response.success != null &&
                        (response.success?.data as MeetingResponse?) != null -> {
                        val meetings = (response.success?.data as MeetingResponse?)?.meetings
                        // Page 1 clears meetingItems and shows the list before the new items are
                        // added; later pages append. An empty or missing listitem adds nothing,
                        // but the adapter is still notified and paging is still evaluated.
                        when {
                            meetings?.listitem != null && !meetings.listitem!!.isEmpty() -> {
                                when {
                                    fragment.currentPage == 1 -> {
                                        fragment.meetingItems.clear()
                                        fragment.fragmentLayoutBinding.meetingList.visibility = View.VISIBLE
                                    }
                                }
                                fragment.meetingItems.addAll(meetings.listitem!!)
                            }
                        }
                        fragment.meetingAdapter?.notifyDataSetChanged()
                        when (fragment.currentPage) {
                            1 -> {
                                fragment.totalPages = 0
                                try {
                                    when (meetings?.totalPages) {
                                        null -> Unit
                                        else -> fragment.totalPages = meetings.totalPages!!
                                    }
                                } catch (e: Exception) {
                                }
                            }
                        }
                        // Meetings count from 1. A totalPages of 0 or 1 means a single page.
                        // Otherwise a response is the last one when currentPage equals totalPages;
                        // if not, currentPage advances for the next request. For example, with
                        // totalPages 3 the counter goes 1→2→3, and the third response sets
                        // isLastPage.
                        fragment.isLastPage = when {
                            fragment.totalPages == 0 || fragment.totalPages == 1 -> true
                            fragment.totalPages == fragment.currentPage -> true
                            else -> {
                                fragment.currentPage++
                                false
                            }
                        }
                        // The loader is hidden only when the activity is a HostActivity.
                        when (val activity = fragment.activity) {
                            is HostActivity -> activity.hideLoader()
                        }
                        fragment.isLoading = false
                        fragment.updateEmptyState()
                    }
                    else -> {
                        fragment.isLoading = false
                        // The message goes through toString(), so a null message arrives as the
                        // text "null". It is shown with a null Error and a true flag.
                        AppUtils.showError(
                            fragment.requireActivity(),
                            null,
                            response.error?.message.toString(),
                            true
                        )
                        fragment.isLoading = false
                        fragment.updateEmptyState()
                    }
                }
            }
            // Kind 18 shows a non-null Error only while the fragment is added, passing false as
            // the last argument, the same way kind 3 does.
            18 -> {
                val fragment = target as ScheduleFragment
                val error = value as Error?
                when {
                    error == null || !fragment.isAdded -> Unit
                    else -> AppUtils.showError(fragment.requireActivity(), error, "", false)
                }
            }
            // Kind 19 handles a schedule download. The loader is hidden before the response is
            // checked, so it goes away on both outcomes.
            19 -> {
                val fragment = target as MyScheduleFragment
                val response = value as CommonResponse<*>?
                when (val activity = fragment.requireActivity()) {
                    is HostActivity -> activity.hideLoader()
                }
                when (response!!.error) {
                    null -> {
                        val data = response.success?.data as DownloadResponse?
                        val url = data?.url
                        when {
                            // Only a non-empty download URL triggers the analytics event and then
                            // opens the URL. A success without a URL does nothing further.
                            !url.isNullOrEmpty() -> {
                                val bundle = Bundle()
                                val properties = JSONObject().put("type", "pdf file")
                                // The event is logged in AMPLITUDE mode under "download calendar",
                                // with the screen's simple class name, an empty Bundle and the
                                // JSON property type = "pdf file". This happens before the URL is
                                // opened.
                                AnalyticsEventBuilder(11).logEvent(
                                    fragment.requireActivity(),
                                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                                    "download calendar",
                                    MyScheduleFragment::class.java.simpleName,
                                    bundle,
                                    properties
                                )
                                AppUtils.openUrl(fragment.requireActivity(), data?.url ?: "")
                            }
                        }
                    }
                    else -> ErrorDialogHelper.showResponseError(
                        response,
                        AppUtils,
                        fragment.requireActivity(),
                        response.error
                    )
                }
            }
            // Kind 20 receives a BookmarkListResponse directly rather than a CommonResponse. A
            // null value adds nothing but still resets the refresh indicator and the empty view.
            20 -> {
                val fragment = target as BookmarkedBravanoFragment
                val response = value as BookmarkListResponse?
                when {
                    // The shimmer is hidden only while showShimmer is true. The swipe refresh
                    // indicator is stopped on every emission.
                    fragment.showShimmer -> fragment.fragmentLayoutBinding.bookmarkList.hideShimmerAdapter()
                }
                fragment.fragmentLayoutBinding.swipeRefresh.isRefreshing = false
                when (fragment.currentPage) {
                    // totalPages is taken from the response only when currentPage equals
                    // firstPage, and it becomes 0 for a null response. Later pages keep it.
                    fragment.firstPage -> fragment.totalPages = response?.totalPages ?: 0
                }
                // Bravano are appended and never cleared here, so each page adds to the earlier
                // ones.
                fragment.bravano.addAll(response?.exhibitor ?: emptyList())
                // updateEmptyView runs after bravano already holds the new items, and before the
                // list adapter is notified.
                fragment.updateEmptyView()
                fragment.fragmentLayoutBinding.bookmarkList?.adapter?.notifyDataSetChanged()
            }
            // Kind 21 stops the refresh indicator and the shimmer on every emission. Errors are
            // shown only when bookmarkType is "SPEAKER"; for other types they are dropped.
            21 -> {
                val fragment = target as BookmarkedPeopleFragment
                val error = value as Error?
                fragment.fragmentLayoutBinding.swipeRefresh.isRefreshing = false
                fragment.fragmentLayoutBinding.bookmarkList.hideShimmerAdapter()
                when {
                    error == null -> Unit
                    else -> when (fragment.bookmarkType) {
                        "SPEAKER" -> AppUtils.showError(fragment.requireActivity(), error, "")
                    }
                }
            }
            // Whatever value arrives, the current state of the notification switch is written back
            // through saveSetting as "YES" or "NO". The response is cast but not read.
            22 -> {
                val fragment = target as NotificationSettingsFragment
                val response = value as CommonResponse<*>?
                fragment.saveSetting(
                    when (fragment.binding.notificationSwitch.isChecked) {
                        true -> "YES"
                        else -> "NO"
                    }
                )
            }
            // Kind 23 runs after timezone settings are saved. It shows the updated message, stores
            // the time format and timezone, refreshes the app settings, and may post a timezone
            // event. It then restarts MainActivity.
            23 -> {
                val fragment = target as TimezoneSettingsFragment
                val settings = value as WebSettings?
                (fragment.requireActivity() as HostActivity).showMessage(
                    fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    3000,
                    false
                )
                AppUtils.saveTimeFormat(fragment.requireContext(), fragment.timeFormat)
                // The saved timezone is read before the new one is written, so the comparison
                // further down checks against the earlier choice.
                val savedTimezone = AppUtils.getSavedTimezone(fragment.requireContext())
                AppUtils.saveTimezone(
                    fragment.requireContext(),
                    fragment.selectedTimezone?.name,
                    fragment.selectedTimezone?.description
                )
                when (val activity = fragment.requireActivity()) {
                    is HostActivity -> {
                        // refreshAppSettings receives the stored settings, EventConfig.eventId,
                        // true and this fragment's class name. The save button's loading state is
                        // cleared after that call.
                        activity.refreshAppSettings(
                            fragment.requireContext(),
                            AppPreferences.readSettings(fragment.requireContext()),
                            EventConfig.eventId,
                            true,
                            TimezoneSettingsFragment::class.java.simpleName
                        )
                        fragment.setButtonLoading(fragment.fragmentLayoutBinding.saveButton, false)
                        // RefreshEvent("CHANGE_IN_TIMEZONE_FORMAT", true) is posted on the default
                        // EventBus only when the new selection's name differs from the previously
                        // saved timezone.
                        when (savedTimezone) {
                            fragment.selectedTimezone?.name -> Unit
                            else -> {
                                print("Change timezone = ${fragment.selectedTimezone?.name}")
                                EventBus.getDefault().post(RefreshEvent("CHANGE_IN_TIMEZONE_FORMAT", true))
                            }
                        }
                        // MainActivity is started without animation and the current activity is
                        // finished. This happens whether or not the timezone changed, and after
                        // any event has been posted.
                        fragment.requireActivity().startActivity(
                            Intent(
                                fragment.requireContext(),
                                MainActivity::class.java
                            ).addFlags(
                                Intent.FLAG_ACTIVITY_NO_ANIMATION
                            )
                        )
                        fragment.requireActivity().finish()
                    }
                }
            }
            // Kind 24 clears the save button's loading state on every emission. A non-null
            // response shows the updated message in a 3000 ms snackbar; a null one shows nothing.
            24 -> {
                val fragment = target as PrivacySettingsFragment
                val response = value as CommonResponse<*>?
                fragment.setButtonLoading(fragment.fragmentLayoutBinding.saveButton, false)
                when {
                    response != null -> AppUtils.showSnackbar(
                        fragment.requireActivity(),
                        fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            // Kind 25 handles a profile edit. An error is shown with an empty fallback message.
            25 -> {
                val fragment = target as EditProfileFragment
                val response = value as CommonResponse<*>
                when {
                    response.error != null -> AppUtils.showError(
                        fragment.requireActivity(),
                        response.error,
                        ""
                    )
                    else -> {
                        val profile = response.success?.data as ProfileSettingResponse?
                        val activity = fragment.activity
                        when {
                            // The header update needs both a profile and a HostActivity. Each
                            // missing text field is passed as "", and refreshProfile runs only in
                            // this case.
                            profile != null && activity is HostActivity -> {
                                activity.updateProfileHeader(
                                    profile.firstName ?: "",
                                    profile.lastName ?: "",
                                    profile.profilePictures?.thumb ?: "",
                                    profile.designation ?: "",
                                    profile.organisationName ?: ""
                                )
                                println("Profile api call")
                                fragment.refreshProfile()
                            }
                        }
                    }
                }
            }
            // Kind 26 handles logout. Any response without an error logs out, including a null
            // value, because response?.error is then null.
            26 -> {
                val fragment = target as AccountSettingsFragment
                val response = value as CommonResponse<*>?
                when (response?.error) {
                    null -> {
                        // onLogout is called only when the host is a ProfileActivity. The steps
                        // after it run for any host, and they cast it to HostActivity.
                        when (val profileActivity = fragment.activity) {
                            is ProfileActivity -> profileActivity.onLogout()
                        }
                        val activity = fragment.requireActivity()
                        val socketViewModel = (fragment.requireActivity() as HostActivity).getSocketViewModel()
                        // The socket manager is disconnected first. The shared
                        // SocketProvider.instance is then cleared, so the old provider can no
                        // longer be reached through it.
                        socketViewModel.socketManager.disconnect()
                        SocketProvider.instance = null
                        // finishAffinity closes this task's activities. LoginActivity is then
                        // started from the same activity with IS_FROM_LOGOUT set to true.
                        activity.finishAffinity()
                        val intent = Intent(activity, LoginActivity::class.java)
                        intent.putExtra("IS_FROM_LOGOUT", true)
                        activity.startActivity(intent)
                    }
                }
            }
            // Kind 27 ignores a null Error and shows any other Error with an empty fallback
            // message.
            27 -> {
                val fragment = target as ProfileDetailsFragment
                val error = value as Error?
                when {
                    error == null -> Unit
                    else -> AppUtils.showError(fragment.requireActivity(), error, "")
                }
            }
            // Kind 28 behaves like kind 24: it always clears the save button's loading state, and
            // shows the updated message only for a non-null response.
            28 -> {
                val fragment = target as ContactSettingsFragment
                val response = value as CommonResponse<*>?
                fragment.setButtonLoading(fragment.fragmentLayoutBinding.saveButton, false)
                when {
                    response != null -> AppUtils.showSnackbar(
                        fragment.requireActivity(),
                        fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            else -> handleErrorAlert(value)
        }
    }
}
