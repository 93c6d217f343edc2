/*
 * Routes each LiveData emission to one screen-specific handler. Each secondary constructor pairs a
 * screen type with a fixed integer kind. onChanged switches on that kind, casts the stored target
 * back to that screen type, and casts the emitted value to the payload that screen's LiveData
 * carries: CommonResponse, Error, Int, Long or AttendeeResponse. The handlers write straight into
 * the screen's public fields, bindings and adapters, so the observer keeps no state of its own and
 * shares all of it with the screen. Kinds 22 to 27 go to private methods, and kind 28, the only
 * constructed kind without its own branch, falls to ChatFragment.handleResponse.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.torritra.agchemsummit2022.R
import com.torritra.analytics.AnalyticsEnum.AnalyticsModeEnum
import com.torritra.di.Store
import com.torritra.enumeration.FeedType
import com.torritra.models.appupdate.AppUpdateResponse
import com.torritra.models.chat.AttendeeResponse
import app.callbacks.AnyCommonResponse as CommonResponse
import com.torritra.models.contest.ContestFeedLikesResponse
import com.torritra.models.contest.EntryContestResponse
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.error.Error
import com.torritra.models.feeds.FeedLikeResponse
import com.torritra.models.feeds.PreviewLinkResponse
import com.torritra.models.onboarding.IndustryItem
import com.torritra.models.onboarding.IndustryListResponse
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.models.survey.GeneralSurveyResponse
import com.torritra.models.usermeeting.BusySlotsItem
import com.torritra.models.virtualBooth.GetQnAVoteListResponse
import com.torritra.models.virtualBooth.QNAVoteListItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.blocked.users.BlockedUsersActivity
import com.torritra.ui.activity.event_list.EventListActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.leaderboard.LeadearboardPointsRewardActivity
import com.torritra.ui.activity.login.SetPasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.profile.ProfileSectionsActivity
import com.torritra.ui.activity.scan_lead.ScanLeadActivity
import com.torritra.ui.activity.splash.SplashScreenActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.ui.adapters.BlockedUsersAdapter
import app.reception.AttendeeListDialogFragment
import app.reception.BottomSheetFragment
import app.reception.ContestFragment
import app.reception.ContestLikesFragment
import app.reception.ErrorSheetFragment
import app.reception.FeedLikeFragment
import app.reception.FilterBottomSheet
import app.reception.MeetingInviteFragment
import app.reception.PeopleProfileFragment
import app.reception.PostReportFragment
import app.reception.ReportSheetFragment
import app.reception.RoomFragment
import app.reception.SubmitDialogFragment
import app.reception.TimeFormatFragment
import app.reception.UpdateDialogFragment
import app.chat.AttendeesFragment
import app.chat.AttendeesListener
import app.chat.ChatFragment
import app.chat.databinding.GeneralSurveyBinding
import app.adapters.AttendeeAdapter
import app.adapters.LikesAdapter
import app.attrs.SurveyAdapter
import app.survey.SurveyListener
import app.qna.VoteAdapter
import app.contest.ContestAdapter
import app.attr.FeedDialogFragment
import app.attr.BoothProfileFragment
import app.attr.LikesDialogFragment
import app.utils.AppUtils
import app.utils.AppPreferences
import app.config.EventConfig
import app.theme.ThemeColors
import app.analytics.AnalyticsEventBuilder
import org.greenrobot.eventbus.EventBus
import app.events.RefreshEvent
import app.settings.SettingsFragment
import app.feed.FeedFragment
import org.json.JSONObject

/**
 * Observer for LiveData results of several screens; [kind] selects the handler
 * for the screen passed as [target].
 */
class ResponseObserver private constructor(val kind: Int, val target: Any) : Observer<Any?> {
    /**
     * The primary constructor is private, so these constructors are the only way to build an
     * observer, and each one fixes the kind that goes with its screen type; observing a LiveData
     * whose payload differs from that branch's cast throws ClassCastException in onChanged.
     */
    constructor(owner: HostActivity) : this(0, owner)
    constructor(owner: BlockedUsersActivity) : this(1, owner)
    constructor(owner: EventListActivity) : this(2, owner)
    constructor(owner: FeedCreateActivity) : this(3, owner)
    constructor(owner: LeadearboardPointsRewardActivity) : this(4, owner)
    constructor(owner: SetPasswordActivity) : this(5, owner)
    constructor(owner: ProfileSectionsActivity) : this(6, owner)
    constructor(owner: ScanLeadActivity) : this(7, owner)
    constructor(owner: SplashScreenActivity) : this(8, owner)
    constructor(owner: GeneralSurveyActivity) : this(9, owner)
    constructor(owner: ReportSheetFragment) : this(10, owner)
    constructor(owner: ErrorSheetFragment) : this(11, owner)
    constructor(owner: ContestFragment) : this(12, owner)
    constructor(owner: AttendeeListDialogFragment) : this(13, owner)
    constructor(owner: FeedLikeFragment) : this(14, owner)
    constructor(owner: FilterBottomSheet) : this(15, owner)
    constructor(owner: TimeFormatFragment) : this(16, owner)
    constructor(owner: ContestLikesFragment) : this(17, owner)
    constructor(owner: SubmitDialogFragment) : this(18, owner)
    constructor(owner: PeopleProfileFragment) : this(19, owner)
    constructor(owner: PostReportFragment) : this(20, owner)
    constructor(owner: RoomFragment) : this(21, owner)
    /**
     * The kind values are not in declaration order here; only the number passed decides which
     * branch of onChanged runs.
     */
    constructor(owner: BottomSheetFragment) : this(23, owner)
    /**
     * Kind 28 has no explicit branch in onChanged, so chat responses are handled by the else case.
     */
    constructor(owner: ChatFragment) : this(28, owner)
    constructor(owner: MeetingInviteFragment) : this(22, owner)
    constructor(owner: FeedDialogFragment) : this(24, owner)
    constructor(owner: LikesDialogFragment) : this(25, owner)
    constructor(owner: BoothProfileFragment) : this(26, owner)
    constructor(owner: AttendeesFragment) : this(27, owner)

    /**
     * Each branch reads target and o freshly on every call, so one observer can receive many
     * emissions; branches that use a non-null cast (as CommonResponse) or a double-bang throw if
     * the LiveData emits null.
     */
    override fun onChanged(o: Any?) {
        when (this.kind) {
            // Leaving the lounge resets every lounge preference and the activity flag before the
            // null check, so the local state is cleared even when the emitted response is null.
            0 -> {
                val activity = this.target as HostActivity
                val response = o as CommonResponse?
                AppPreferences.getInstance(activity.applicationContext)!!
                    .putBoolean("isUserJoinedInLounge", java.lang.Boolean.valueOf(false))
                AppPreferences.getInstance(activity.applicationContext)!!.putInt("loungeSourceId", 0)
                AppPreferences.getInstance(activity.applicationContext)!!.putString("loungeChannelId", "")
                AppPreferences.getInstance(activity.applicationContext)!!
                    .putString("loungeChannelUserId", "")
                AppPreferences.getInstance(activity.applicationContext)!!.putString("loungeId", "")
                activity.isLoungeJoined = false
                // Detaches every observer that this activity registered on leaveLoungeResponse, so
                // later emissions of that LiveData no longer reach the activity unless it observes
                // again.
                activity.getLoungeViewModel().leaveLoungeResponse.removeObservers(activity)
                if (response == null) {
                    return
                }
                // Logged only for a non-null response, after all state has been reset.
                println("Leave lounge hit")
            }
            // A non-null Int means the unblock request finished; its value is never read, and the
            // row to remove comes from the activity's selectedPosition instead.
            1 -> {
                val activity2 = this.target as BlockedUsersActivity
                val number = o as Int?
                if (number != null) {
                    val unblockPos: Int? = activity2.selectedPosition
                    if (unblockPos != null) {
                        val blockedUsersAdapter = activity2.blockedUsersAdapter
                        if (blockedUsersAdapter != null) {
                            val mListModels = blockedUsersAdapter.blockedUsers
                            if (mListModels != null) {
                                // selectedPosition must be a valid index into the adapter's
                                // current list, or removeAt throws.
                                mListModels.removeAt(unblockPos)
                            }
                            // Tells the RecyclerView about the removal and then rebinds from the
                            // removed position onward, because the rows after it have shifted up
                            // by one.
                            blockedUsersAdapter.notifyItemRemoved(unblockPos)
                            blockedUsersAdapter.notifyItemRangeChanged(
                                unblockPos,
                                blockedUsersAdapter.blockedUsers?.size ?: 0
                            )
                            // Re-reads the list after removal; once the last blocked user is gone
                            // (size 0), the adapter's action listener gets UPDATE_UI with a null
                            // item and position 0 so the screen can switch to its empty state.
                            val mListModels2 = blockedUsersAdapter.blockedUsers
                            if (mListModels2 != null && mListModels2.size == 0) {
                                blockedUsersAdapter.actionListener.onAction(
                                    null,
                                    0,
                                    BlockedUsersAdapter.ActionType.UPDATE_UI
                                )
                            }
                        }
                    }
                }
            }
            // App-update check: the non-null cast means this branch expects a response object on
            // every emission, and it does nothing when the response carries an error or no
            // AppUpdateResponse.
            2 -> {
                val activity3: EventListActivity = this.target as EventListActivity
                val response3 = o as CommonResponse
                if (response3.error == null) {
                    val appUpdateResponse: AppUpdateResponse? =
                        response3.success?.data as AppUpdateResponse?
                    if (appUpdateResponse != null) {
                        // A missing availability flag counts as false, so no dialog is shown
                        // unless the server explicitly reports an update.
                        val isUpateAvailable: Boolean = appUpdateResponse.isUpateAvailable ?: false
                        if (isUpateAvailable) {
                            // Missing button title, message and link become empty strings, and a
                            // missing compulsory flag becomes false, before they are handed to the
                            // dialog.
                            val updatePromptRes: String = appUpdateResponse.buttonTitle ?: ""
                            val titleRes: String = appUpdateResponse.message ?: ""
                            val updateCompulsoryRes: Boolean = appUpdateResponse.compulsory ?: false
                            val linkResToOpen: String = appUpdateResponse.link ?: ""
                            val newFragment: DialogFragment =
                                UpdateDialogFragment.newInstance(
                                    true,
                                    updatePromptRes,
                                    titleRes,
                                    updateCompulsoryRes,
                                    linkResToOpen
                                )
                            // Back presses and outside touches cannot close the dialog; any
                            // further dismissal behaviour is left to UpdateDialogFragment.
                            newFragment.isCancelable = false
                            val supportFragmentManager: FragmentManager =
                                activity3.getSupportFragmentManager()
                            newFragment.show(supportFragmentManager, UpdateDialogFragment.TAG)
                        }
                    }
                }
            }
            // Link preview for a new post; the data must be a PreviewLinkResponse or null,
            // otherwise the cast throws.
            3 -> {
                val activity = this.target as FeedCreateActivity
                val response = o as CommonResponse
                if (response.error == null && response.success != null) {
                    if ((response.success?.data as PreviewLinkResponse?) != null) {
                        // The post type is switched to links and the preview stored on the
                        // activity before any view is touched, so the post carries the preview
                        // even if binding is absent.
                        activity.feedType = FeedType.LINKS.toString()
                        val preview = response.success?.data as PreviewLinkResponse?
                        activity.linkPreview = preview
                        if (preview != null) {
                            activity.binding?.linkPreviewLayout?.visibility = View.VISIBLE
                            activity.binding?.tvLinkTitle?.text = preview.title
                            // The description row is shown only for a non-empty description and
                            // hidden otherwise, so a previous preview's text does not stay
                            // visible.
                            if (!preview.description.isNullOrEmpty()) {
                                val description = activity.binding?.tvLinkDescription
                                if (description != null) {
                                    description.text = preview.description
                                }
                                activity.binding?.tvLinkDescription?.visibility = View.VISIBLE
                            } else {
                                activity.binding?.tvLinkDescription?.visibility = View.GONE
                            }
                            // Image choice: the og image is preferred, otherwise the first entry
                            // of images, which must be a String; when both are empty the image
                            // view is left unchanged.
                            if (!preview.ogImage.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(preview.ogImage).into(it)
                                }
                            } else if (!preview.images.isNullOrEmpty()) {
                                activity.binding?.ivLinkImage?.let {
                                    Glide.with(activity).load(preview.images!![0] as String).into(it)
                                }
                            }
                            // Posting is enabled only after a non-null preview was applied.
                            activity.setPostEnabled(true)
                        }
                    }
                }
            }
            // Leaderboard errors: a null emission means no error and is ignored.
            4 -> {
                val activity4: LeadearboardPointsRewardActivity =
                    this.target as LeadearboardPointsRewardActivity
                val error = o as Error?
                if (error == null) return
                AppUtils.showError(
                    activity4,
                    error,
                    "",
                    false
                )
            }
            // Password errors use the three-argument showError overload; null emissions are
            // ignored.
            5 -> {
                val activity5: SetPasswordActivity = this.target as SetPasswordActivity
                val errorResponse = o as Error?
                if (errorResponse != null) {
                    AppUtils.showError(activity5, errorResponse, "")
                }
            }
            // The emitted value is never read, so any emission, null included, shows the success
            // toast.
            6 -> {
                val activity6: ProfileSectionsActivity =
                    this.target as ProfileSectionsActivity
                val updateSuccessMsg: String = activity6.getString(R.string.UPDATED_SUCCESSFULY_MSG)
                // Skips the toast when the string resource resolves to empty text.
                if (updateSuccessMsg.length > 0) {
                    Toast.makeText(activity6, updateSuccessMsg, Toast.LENGTH_SHORT).show()
                }
            }
            // Lead scan result: a response with a success part shows its message and then tries to
            // load the lead, while a null response or one without success falls to the failure
            // path below.
            7 -> {
                val activity = this.target as ScanLeadActivity
                val response = o as CommonResponse?
                if (response?.success != null) {
                    val success2 = response.success
                    val message: String? = success2?.message
                    if (message != null) {
                        AppUtils.showSnackbar(
                            activity,
                            message,
                            activity.window?.decorView as ViewGroup,
                            3000
                        )
                    }
                    // The success data's toString() must be JSON text with a string userId; if
                    // parsing fails or the key is missing, the catch marks the scan failed and
                    // shows the generic error instead of loading details.
                    try {
                        val success3 = response.success
                        val userId: String =
                            JSONObject(success3?.data.toString()).getString("userId")
                        activity.fetchLeadDetails(userId)
                    } catch (e: Exception) {
                        activity.onScanFailed()
                        val string: String = activity.getString(R.string.SOMETHING_WENT_WRONG)
                        AppUtils.showSnackbar(
                            activity,
                            string,
                            activity.window?.decorView as ViewGroup,
                            3000
                        )
                    }
                } else {
                    // Failure path: the scan is marked failed first, then the server's error
                    // message is shown, or the generic text when it is absent.
                    activity.onScanFailed()
                    var response2: String? = response?.error?.message
                    if (response2 == null) {
                        response2 = activity.getString(R.string.SOMETHING_WENT_WRONG)
                    }
                    AppUtils.showSnackbar(
                        activity,
                        response2,
                        activity.window?.decorView as ViewGroup,
                        3000
                    )
                }
            }
            // Splash errors: null is ignored, any other value is cast to Error and shown.
            8 -> {
                val activity7: SplashScreenActivity = this.target as SplashScreenActivity
                if (o == null) return
                AppUtils.showError(
                    activity7,
                    o as Error?,
                    "",
                    false
                )
            }
            // Survey paging: isLoading is cleared first so the activity can request another page,
            // and the progress bar is hidden at the end on every emission.
            9 -> {
                val activity8: GeneralSurveyActivity =
                    this.target as GeneralSurveyActivity
                val _commonResponse: CommonResponse = o as CommonResponse
                activity8.isLoading = false
                val totalPagesRes: Int? =
                    (_commonResponse.success?.data as GeneralSurveyResponse?)?.totalPages
                // totalPages is only overwritten and the shimmer only hidden when the response
                // reports a non-zero page count; a missing or zero count keeps the previous total.
                if (totalPagesRes != null && (_commonResponse.success?.data as GeneralSurveyResponse?)?.totalPages != 0) {
                    activity8.totalPages =
                        (_commonResponse.success?.data as GeneralSurveyResponse?)?.totalPages
                            ?: 0
                    (activity8.getBinding() as GeneralSurveyBinding).recyclerView.hideShimmerAdapter()
                }
                // Every emission replaces the survey list rather than appending, so the adapter
                // always shows only the latest response's items.
                activity8.surveyList?.clear()
                val surveys =
                    (_commonResponse.success?.data as GeneralSurveyResponse?)?.list ?: ArrayList()
                // First emission: the activity's list becomes the response's own list object and a
                // new adapter is attached; later emissions clear and refill that same list in
                // place.
                if (activity8.surveyAdapter == null) {
                    activity8.surveyList = ArrayList()
                    activity8.surveyList = surveys
                    val surveyAdapter = SurveyAdapter(activity8, SurveyListener(activity8))
                    activity8.surveyAdapter = surveyAdapter
                    surveyAdapter.setItems(activity8.surveyList!!, activity8.isRefresh)
                    (activity8.getBinding() as GeneralSurveyBinding).recyclerView.adapter = activity8.surveyAdapter
                } else {
                    activity8.surveyList?.clear()
                    activity8.surveyList?.addAll(surveys)
                    val surveyAdapter2: SurveyAdapter? = activity8.surveyAdapter
                    if (surveyAdapter2 != null) {
                        surveyAdapter2.setItems(activity8.surveyList!!, activity8.isRefresh)
                    }
                }
                // isRefresh is passed to setItems and then reset, so only the first setItems call
                // after a refresh sees true.
                activity8.isRefresh = false
                // Paging stops once the current page reaches the total, e.g. currentPage 3 with
                // totalPages 3 sets hasMorePages to false.
                if (activity8.currentPage >= activity8.totalPages) {
                    activity8.hasMorePages = false
                }
                (activity8.getBinding() as GeneralSurveyBinding).progressBar.visibility = View.GONE
            }
            // Report submission: acts only on success while the fragment is attached, since
            // requireActivity throws on a detached fragment.
            10 -> {
                val fragment = this.target as ReportSheetFragment
                val response = o as CommonResponse
                if (response.error == null && fragment.isAdded) {
                    val activity = fragment.requireActivity()
                    val message = response.success?.message.orEmpty()
                    if (message.length > 0) {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                    }
                    // On success the sheet closes and isSubmitting is cleared; on error this
                    // branch leaves both unchanged.
                    fragment.bottomSheet.dismiss()
                    fragment.isSubmitting = false
                }
            }
            // Submit error: the button's progress indicator is turned off before the message is
            // shown.
            11 -> {
                val fragment = this.target as ErrorSheetFragment
                val error = o as Error?
                AppUtils.toggleButtonProgress(
                    fragment.requireContext(),
                    fragment.layoutBottomSheetBinding.btnSubmit,
                    false
                )
                val activity = fragment.requireActivity()
                var message: String? = error?.message
                if (message == null) {
                    message = fragment.getString(R.string.SOMETHING_WENT_WRONG)
                }
                // The snackbar is attached to the sheet dialog's window rather than the
                // activity's, so it appears on the sheet itself; a null error or message falls
                // back to the generic text.
                AppUtils.showSnackbar(
                    activity,
                    message,
                    fragment.sheetDialog().window?.decorView as ViewGroup,
                    3000
                )
            }
            // Contest list paging: isLoading is cleared on every emission, success or error.
            12 -> {
                val fragment = this.target as ContestFragment
                val response = o as CommonResponse
                fragment.isLoading = false
                if (response.error == null) {
                    if (response.success != null) {
                        if ((response.success?.data as EntryContestResponse?) != null) {
                            val totalPages = (response.success?.data as EntryContestResponse?)?.totalPages
                            // totalPages keeps its previous value when the response leaves it
                            // null.
                            if (totalPages != null) {
                                fragment.totalPages =
                                    (response.success?.data as EntryContestResponse?)?.totalPages ?: 0
                            }
                            val contests = (response.success?.data as EntryContestResponse?)?.list
                            // The contest header is revealed only for the first page (currentPage
                            // 0) and only when that page has contests.
                            if (fragment.currentPage == 0 && !contests.isNullOrEmpty()) {
                                fragment.layoutBottomSheetBinding.tvContestHeader.visibility = View.VISIBLE
                            }
                            val contestList = contests.orEmpty()
                            // The first emission creates and attaches the adapter; later emissions
                            // clear contestList first, so the list holds only the newest page.
                            if (fragment.contestAdapter == null) {
                                val contestAdapter = ContestAdapter(
                                    fragment.requireActivity(),
                                    fragment.requireContext(),
                                    fragment.viewModel,
                                    fragment,
                                    ContestFragment::class.java.simpleName
                                )
                                fragment.contestAdapter = contestAdapter
                                fragment.layoutBottomSheetBinding.rvContests.adapter = contestAdapter
                            } else {
                                fragment.contestList.clear()
                            }
                            // The same contestList is handed to the adapter and then fully
                            // refreshed, so the adapter reflects the list after clear and addAll.
                            fragment.contestList.addAll(contestList)
                            fragment.contestAdapter?.setItems(fragment.contestList)
                            fragment.contestAdapter?.notifyDataSetChanged()
                        }
                    }
                    // This check also runs when the success data was missing, using whatever
                    // totalPages already held.
                    if (fragment.currentPage >= fragment.totalPages) {
                        fragment.hasMorePages = false
                    }
                } else {
                    AppUtils.showError(
                        fragment.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }
            // A non-null Long means the block request succeeded; its value is never read, and the
            // sheet switches to its blocked-user state.
            13 -> {
                val fragment = this.target as AttendeeListDialogFragment
                val value = o as Long?
                if (value != null) {
                    // The fragment itself handles clicks on both the container and the
                    // view-blocked-users text.
                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer
                        .setOnClickListener(fragment)
                    fragment.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers
                        .setOnClickListener(fragment)
                    val container =
                        fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer
                    val primaryColor = ThemeColors.getPrimaryColor(fragment.requireContext())
                    container.background = AppUtils.createBackground(
                        primaryColor,
                        ThemeColors.getBorderColor(fragment.requireContext()),
                        2,
                        fragment.resources.getDimension(R.dimen._500sdp),
                        0
                    )
                    val activity = fragment.requireActivity()
                    AppUtils.styleButton(
                        activity,
                        fragment.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers,
                        true
                    )
                    fragment.layoutBottomSheetBinding.tvBlockedText.text =
                        fragment.getString(R.string.USER_BLOCKED)
                    // INVISIBLE hides the report option but keeps its space in the layout, whereas
                    // the scroll content below is removed with GONE.
                    fragment.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                    fragment.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility =
                        View.VISIBLE
                    fragment.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.GONE
                }
            }
            // Feed like result: the progress dialog is dismissed before the response is inspected,
            // so it closes on success and on error.
            14 -> {
                val fragment = this.target as FeedLikeFragment
                val response = o as CommonResponse
                fragment.progressDialog().dismiss()
                if (response.error == null) {
                    if ((response.success?.data as FeedLikeResponse?) != null) {
                        val likeListener = fragment.likeListener
                        if (likeListener != null) {
                            // The listener gets the fragment's stored position and the success
                            // message; a missing message reaches it as the text null, because
                            // toString is called on the nullable value.
                            likeListener.onLikeUpdated(
                                fragment.position,
                                (response.success?.message).toString()
                            )
                        }
                    }
                } else {
                    val activity = fragment.requireActivity()
                    AppUtils.showError(
                        activity,
                        response.error,
                        response.error?.message ?: ""
                    )
                }
            }
            // Industry filter: the option list is cleared on every emission, so a null or empty
            // response leaves the sheet with no options.
            15 -> {
                val sheet = this.target as FilterBottomSheet
                val response = o as CommonResponse?
                sheet.optionList.clear()
                val industry = (response?.success?.data as IndustryListResponse?)?.industry
                if (!industry.isNullOrEmpty()) {
                    // listType is set and the list shown only for a non-empty industry list, which
                    // must be an ArrayList at runtime for the cast to succeed.
                    sheet.listType = "INDUSTRY_LIST"
                    sheet.showList(
                        (response?.success?.data as IndustryListResponse?)?.industry
                            as ArrayList<IndustryItem>
                    )
                }
            }
            // Time format save: the payload is never read, and nothing happens unless the fragment
            // is still attached.
            16 -> {
                val fragment = this.target as TimeFormatFragment
                if (fragment.isAdded) {
                    // The host must be a HostActivity, otherwise this cast throws before anything
                    // is saved.
                    val hostActivity = fragment.requireActivity() as HostActivity
                    hostActivity.showMessage(
                        fragment.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                        3000,
                        false
                    )
                    val context = fragment.requireContext()
                    // Creates the shared preferences holder when it does not exist yet
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences()
                        val newPreferences = AppPreferences.instance
                        if (newPreferences != null) {
                            val appName = context.getString(R.string.app_name)
                            newPreferences.prefs = context.getSharedPreferences(
                                "TORRITRA_APP_" + appName + "_" + Store.appType,
                                Context.MODE_PRIVATE
                            )
                        }
                    }
                    val preferences = AppPreferences.instance
                    if (preferences != null) {
                        // The 24-hour flag is stored per event, e.g. event id 42 gives the key
                        // IS_24_HOUR_FORMAT_42.
                        val key = "IS_24_HOUR_FORMAT_" + EventConfig.eventId
                        preferences.putBoolean(key, fragment.layoutBottomSheetBinding.switch24Hour.isChecked)
                    }
                    // The saved timezone is read before saveTimezone runs; reading it afterwards
                    // would make the change check below always see equal names.
                    val previousTimezone = AppUtils.getSavedTimezone(fragment.requireContext())
                    // With skipSave set, the format and timezone are not written, but the 24-hour
                    // flag above is still stored.
                    if (!fragment.skipSave) {
                        AppUtils.saveTimeFormat(fragment.requireContext(), fragment.timeFormat)
                        AppUtils.saveTimezone(
                            fragment.requireContext(),
                            fragment.selectedTimezone?.name,
                            fragment.selectedTimezone?.description
                        )
                    }
                    // The sheet is dismissed and the caller told DISMISS before the settings
                    // refresh and the activity restart.
                    fragment.sheetDialog().dismiss()
                    fragment.callback?.onResult("DISMISS")
                    val activity = fragment.requireActivity()
                    if (activity is HostActivity) {
                        activity.refreshAppSettings(
                            fragment.requireContext(),
                            AppPreferences.readSettings(fragment.requireContext()),
                            EventConfig.eventId,
                            true,
                            SettingsFragment::class.java.simpleName
                        )
                        // A RefreshEvent is posted only when the timezone name really changed;
                        // both names being null counts as unchanged.
                        if (previousTimezone != fragment.selectedTimezone?.name) {
                            print("Change timezone = " + fragment.selectedTimezone?.name)
                            EventBus.getDefault().post(RefreshEvent("CHANGE_IN_TIMEZONE_FORMAT", true))
                        }
                        // MainActivity is started without a transition and the current activity
                        // finished, so the new time settings apply to a freshly built screen.
                        fragment.requireActivity().startActivity(
                            Intent(fragment.requireContext(), MainActivity::class.java)
                                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                        )
                        fragment.requireActivity().finish()
                    }
                }
            }
            // Contest likes paging: isLoading is cleared on every emission.
            17 -> {
                val fragment = this.target as ContestLikesFragment
                val response = o as CommonResponse
                fragment.isLoading = false
                if (response.error == null) {
                    val likesResponse = response.success?.data as ContestFeedLikesResponse?
                    if (likesResponse != null) {
                        likesResponse.totalPages?.let { fragment.totalPages = it }
                        // First emission: an empty or missing likes list closes the sheet,
                        // otherwise a new adapter is attached and seeded with the list.
                        if (fragment.likesAdapter == null) {
                            fragment.likesList = ArrayList()
                            val likesList = likesResponse.likesList
                            fragment.likesList = likesList
                            if (likesList.isNullOrEmpty()) {
                                fragment.sheetDialog().dismiss()
                            } else {
                                val likesAdapter = LikesAdapter(
                                    fragment.requireActivity(),
                                    fragment.requireContext(),
                                    fragment,
                                    fragment.navigateCallResponse
                                )
                                fragment.likesAdapter = likesAdapter
                                fragment.layoutBottomSheetBinding.rvLikes.adapter = likesAdapter
                                fragment.likesAdapter?.likedByList?.addAll(fragment.likesList ?: ArrayList())
                            }
                        } else {
                            // Later emissions replace the fragment's likesList but append it to
                            // the adapter's likedByList, so the adapter accumulates every page
                            // while the fragment holds only the newest one.
                            fragment.likesList?.clear()
                            fragment.likesList?.addAll(likesResponse.likesList ?: emptyList())
                            fragment.likesAdapter?.likedByList?.addAll(fragment.likesList ?: ArrayList())
                            fragment.likesAdapter?.notifyDataSetChanged()
                        }
                        // Paging stops once currentPage reaches totalPages; this runs only when
                        // likes data was present.
                        if (fragment.currentPage >= fragment.totalPages) {
                            fragment.hasMorePages = false
                        }
                    }
                } else {
                    AppUtils.showError(
                        fragment.requireActivity(),
                        response.error,
                        response.error?.message.toString()
                    )
                }
            }
            // Submit dialog: the button's loading state is cleared and the dialog dismissed
            // whether or not an error was emitted.
            18 -> {
                val fragment = this.target as SubmitDialogFragment
                val error = o as Error?
                fragment.setButtonLoading(fragment.layoutBottomSheetBinding.txtSubmit, false)
                if (error != null) {
                    AppUtils.showError(fragment.requireActivity(), error, "", false)
                }
                fragment.dismiss()
            }
            // Bookmark removal on a profile: on success the caller gets BOOKMARK_REMOVED and the
            // stored detail, the icon and any list listener are all set to not bookmarked.
            19 -> {
                val fragment = this.target as PeopleProfileFragment
                val response = o as CommonResponse
                if (response.error == null) {
                    fragment.callback?.onResult("BOOKMARK_REMOVED")
                    fragment.peopleDetail?.bookmark = false
                    fragment.layoutBottomSheetBinding.ivBookmark.setImageResource(R.drawable.ic_bookmark)
                    val position = fragment.position
                    // The list listener is told only when the profile was opened with a position.
                    if (position != null) {
                        fragment.bookmarkListener?.onBookmarkChanged(position, false)
                    }
                } else {
                    // Errors show the server message or the generic text as a snackbar on the
                    // activity window.
                    val message: String = response.error?.message ?: fragment.getString(R.string.SOMETHING_WENT_WRONG)
                    AppUtils.showSnackbar(
                        fragment.requireActivity(),
                        message,
                        fragment.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            // Post report: the progress dialog closes first, before the response is checked.
            20 -> {
                val fragment = this.target as PostReportFragment
                val response = o as CommonResponse
                fragment.progressDialog().dismiss()
                if (response.error == null) {
                    // Analytics are logged only for a success that carries a message, with the
                    // action and the post id in the JSON properties; changing these strings
                    // changes what the analytics event records.
                    if (response.success?.message != null) {
                        val bundle = Bundle()
                        val jsonObject = JSONObject()
                        jsonObject.put("action", "report")
                        jsonObject.put("post id", fragment.postId)
                        val analyticsEventBuilder = AnalyticsEventBuilder(11)
                        analyticsEventBuilder.logEvent(
                            fragment.requireActivity(),
                            AnalyticsModeEnum.AMPLITUDE.toString(),
                            "enagage with post",
                            FeedFragment::class.java.simpleName,
                            bundle,
                            jsonObject
                        )
                        // showError is reused here to display the success message, with the
                        // response's error, which is null on this path; the double-bang is backed
                        // by the message check above.
                        AppUtils.showError(
                            fragment.hostActivity(),
                            response.error,
                            response.success?.message!!
                        )
                    }
                } else {
                    AppUtils.showError(fragment.hostActivity(), response.error, "")
                }
            }
            // Room details: a response with data must hold a RoomResponse, and a null room inside
            // it closes the fragment instead of showing details.
            21 -> {
                val fragment = this.target as RoomFragment
                val response = o as CommonResponse
                if (response.error == null && response.success != null) {
                    // Responses with an error, no success part or null data leave the fragment
                    // untouched.
                    if (response.success!!.data != null) {
                        val roomResponse = (response.success?.data as RoomResponse?)!!
                        if (roomResponse.room != null) {
                            fragment.room = roomResponse.room
                            fragment.showRoomDetails()
                        } else {
                            fragment.dismiss()
                        }
                    }
                }
            }
            // Kinds 22 to 27 are handled in the private methods below, each of which casts target
            // to its own fragment type.
            22 -> onBusySlotsResult(o)
            23 -> onErrorReceived(o)
            24 -> onResponseErrorToast(o)
            25 -> onVoteListLoaded(o)
            26 -> onBookmarkToggled(o)
            27 -> onAttendeesLoaded(o)
            else -> ChatFragment.handleResponse(this.target as ChatFragment, o as CommonResponse)
        }
    }

    /**
     * Meeting invite result; the double-bang on the response means a null emission throws.
     */
    private fun onBusySlotsResult(o: Any?) {
        val fragment: MeetingInviteFragment = this.target as MeetingInviteFragment
        val response: CommonResponse? = o as CommonResponse?
        if (response!!.error == null) {
            // On success, the new meeting's start and end times are added as a busy slot on the
            // shared meetingDetails, and a null or empty list is first replaced by a fresh one.
            val busySlot = BusySlotsItem()
            busySlot.meetingStartTimeMilli = fragment.meetingStartTime.toString()
            busySlot.meetingEndTimeMilli = fragment.meetingEndTime.toString()
            if (fragment.meetingDetails.busySlots.isNullOrEmpty()) {
                fragment.meetingDetails.busySlots = ArrayList()
            }
            fragment.meetingDetails.busySlots?.add(busySlot)

            // The success message is shown as a toast only when it is non-empty.
            val message: String? = response.success?.message
            if (!message.isNullOrEmpty()) {
                val activity = fragment.requireActivity()
                val text: String = response.success?.message ?: ""
                if (text.isNotEmpty()) {
                    Toast.makeText(
                        activity,
                        text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            // Dismissal is posted to the main looper with a 500 ms delay, so it runs after this
            // callback returns; on the error path the fragment stays open.
            Handler(Looper.getMainLooper()).postDelayed({ fragment.dismiss() }, 500)
        } else {
            // Errors only show the server message as a toast, and nothing is shown when it is
            // empty.
            val message: String? = response.error?.message
            if (!message.isNullOrEmpty()) {
                val activity = fragment.requireActivity()
                val text: String = response.error?.message ?: ""
                if (text.isNotEmpty()) {
                    Toast.makeText(
                        activity,
                        text,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    /**
     * Bottom sheet errors: null means no error and is ignored.
     */
    private fun onErrorReceived(o: Any?) {
        val sheet: BottomSheetFragment = this.target as BottomSheetFragment
        val error: Error? = o as Error?
        if (error != null) {
            AppUtils.showError(sheet.requireActivity(), error, "", false)
        }
    }

    /**
     * Feed dialog: only failures are handled, and a successful response is ignored here; the
     * response must not be null because of the double-bang.
     */
    private fun onResponseErrorToast(o: Any?) {
        val fragment: FeedDialogFragment = this.target as FeedDialogFragment
        val response: CommonResponse? = o as CommonResponse?
        if (response!!.error != null) {
            // The extracted message is cast to String, so the extractor must return non-null text
            // for an error response, and it is shown as a snackbar on the activity window.
            val errorMessage: String =
                ErrorMessageExtractor.getErrorMessage(response) as String
            val mActivity = fragment.requireActivity()
            AppUtils.showSnackbar(
                mActivity,
                errorMessage,
                fragment.requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
    }

    /**
     * Vote list paging, where pages count from 1: page 1 sets totalPages and builds the adapter,
     * and later pages append to it.
     */
    private fun onVoteListLoaded(o: Any?) {
        val fragment: LikesDialogFragment = this.target as LikesDialogFragment
        val response: CommonResponse? = o as CommonResponse?
        if (response!!.error == null) {
            val voteListResponse: GetQnAVoteListResponse? =
                response.success?.data as GetQnAVoteListResponse?
            if (voteListResponse != null) {
                if (fragment.currentPage == 1) {
                    val totalPages: Int? = voteListResponse.totalPages
                    fragment.totalPages = totalPages ?: 0
                }
                val list: ArrayList<QNAVoteListItem>
                // SESSION_TYPE fragments read the session vote list and every other type reads the
                // general list; the chosen list must be a non-null ArrayList for the cast.
                if (fragment.type == "SESSION_TYPE") {
                    list = voteListResponse.sessionQnAVoteList as ArrayList<QNAVoteListItem>
                } else {
                    list = voteListResponse.list as ArrayList<QNAVoteListItem>
                }
                // voteList always holds only the page just received.
                fragment.voteList = list
                if (fragment.currentPage == 1) {
                    val voteAdapter = VoteAdapter(
                        list,
                        fragment.activityToPass,
                        fragment.contextToPass
                    )
                    fragment.voteAdapter = voteAdapter
                    fragment.fragmentVirtualBoothUserUpVoteBinding.rvVotes.adapter = voteAdapter
                } else {
                    // A later page needs the adapter created by page 1, otherwise the double-bang
                    // throws; that page's items are appended and the whole list redrawn.
                    val adapter: VoteAdapter? = fragment.voteAdapter
                    adapter!!.items.addAll(fragment.voteList)
                    adapter.notifyDataSetChanged()
                }
            }
        } else {
            // On error the extracted message is shown as a snackbar on the activity window.
            val errorMessage: String =
                ErrorMessageExtractor.getErrorMessage(response) as String
            AppUtils.showSnackbar(
                fragment.requireActivity(),
                errorMessage,
                fragment.requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
    }

    /**
     * Booth bookmark removal: skipUiUpdate suppresses the icon change, the callback and
     * re-enabling the button, while error snackbars are still shown.
     */
    private fun onBookmarkToggled(o: Any?) {
        val fragment: BoothProfileFragment = this.target as BoothProfileFragment
        val response: CommonResponse? = o as CommonResponse?
        if (response!!.error == null) {
            if (!fragment.skipUiUpdate) {
                fragment.fragmentVirtualBoothViewProfileBinding.ivBookmark
                    .setImageResource(R.drawable.ic_bookmark)
                fragment.callback?.onResult("BOOKMARK_REMOVED")
            }
        } else {
            // A missing error message becomes empty text for the snackbar.
            var message: String? = response.error?.message
            if (message == null) {
                message = ""
            }
            AppUtils.showSnackbar(
                fragment.requireActivity(),
                message,
                fragment.requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
        // The bookmark button is re-enabled after both success and error.
        if (!fragment.skipUiUpdate) {
            fragment.fragmentVirtualBoothViewProfileBinding.bookmarkButton.isEnabled = true
        }
    }

    /**
     * Attendee paging: the loaders are hidden first, so they close even for a null response.
     */
    private fun onAttendeesLoaded(o: Any?) {
        val fragment: AttendeesFragment = this.target as AttendeesFragment
        val response: AttendeeResponse? = o as AttendeeResponse?
        fragment.loaderBinding().loader.hide()
        fragment.binding().progressBar.visibility = View.GONE
        if (response != null) {
            if (response.attendees.isNotEmpty()) {
                if (response.attendees.size > 0) {
                    // Page 0 starts a fresh list and shows the title; later pages append to the
                    // same attendeeList the adapter already holds, so notifyDataSetChanged is
                    // enough for them.
                    if (fragment.currentPage == 0) {
                        fragment.attendeeList.clear()
                        fragment.binding().tvTitle.visibility = View.VISIBLE
                    }
                    fragment.attendeeList.addAll(response.attendees)
                    if (fragment.currentPage == 0) {
                        val attendeesAdapter = AttendeeAdapter(
                            fragment.attendeeList, fragment.requireActivity(),
                            fragment.requireContext(), AttendeesFragment::class.java.simpleName,
                            AttendeesListener(fragment), fragment.isEmbedded
                        )
                        fragment.attendeesAdapter = attendeesAdapter
                        fragment.binding().rvAttendees.adapter = attendeesAdapter
                    } else {
                        fragment.attendeesAdapter?.notifyDataSetChanged()
                    }
                }
            }
            // totalPages is taken only from the first page's response, and falls back to 0 if
            // reading it throws.
            if (fragment.currentPage == 0) {
                fragment.totalPages = 0
                try {
                    fragment.totalPages = response.totalPages
                } catch (ignored: Exception) {
                }
            }
            // The page counter advances here rather than in the fragment: with totalPages 3,
            // currentPage 0 becomes 1 and isLastPage false; a total of 0 or 1 marks the last page
            // at once.
            var isLastPage = true
            val totalPages = fragment.totalPages
            if (totalPages != 0 && totalPages != 1) {
                val page = fragment.currentPage
                // Paging ends when totalPages equals currentPage minus one, e.g. totalPages 3 with
                // currentPage 4 keeps the page at 4 and sets isLastPage true.
                if (totalPages != page - 1) {
                    fragment.currentPage = page + 1
                    isLastPage = false
                }
            }
            fragment.isLastPage = isLastPage
        }
        // Only MainActivity and ViewAllNavigationActivity hosts have their loader hidden; other
        // hosts are left as they are.
        val activityToPass = fragment.requireActivity()
        if (activityToPass is MainActivity) {
            activityToPass.hideLoader()
        } else if (activityToPass is ViewAllNavigationActivity) {
            activityToPass.hideLoader()
        }
        fragment.isLoading = false
        // The empty view depends on the accumulated list, so a later empty page still shows the
        // rows already loaded.
        if (fragment.attendeeList.size > 0) {
            fragment.binding().noDataView.visibility = View.GONE
            fragment.binding().rvAttendees.visibility = View.VISIBLE
        } else {
            fragment.binding().noDataView.visibility = View.VISIBLE
            fragment.binding().rvAttendees.visibility = View.GONE
        }
    }

}
