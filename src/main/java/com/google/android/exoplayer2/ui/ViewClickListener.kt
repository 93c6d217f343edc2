/*
 * Routes clicks from many screens through one View.OnClickListener. Each public constructor binds
 * one kind of target and fixes an integer id for it. onClick switches on that id, casts the stored
 * target back to its type and runs that screen's action. Actions include finishing activities,
 * starting FullVideoActivity, opening dialogs, bottom sheets and popups, and building analytics
 * JSON and network requests whose results are observed through LiveData. The listener holds only
 * the id and the target, so one instance can serve repeated clicks. Several branches disable a
 * button and re-enable it 200 ms later on the main looper.
 */
package com.google.android.exoplayer2.ui

import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.analytics.AnalyticsEventBuilder
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.PopupWindow
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.viewpager.widget.ViewPager
import app.virtualbooth.BoothDetailFragment
import booth.ChatFromChatActivityFragment
import bottomsheet.ActionBottomSheetFragment
import app.reception.AttendeeListDialogFragment
import app.adapters.GroupChatMessageAdapter
import app.reception.BottomSheetFragment
import bottomsheet.DeleteNoteListener
import bottomsheet.InfoBottomSheetFragment
import app.reception.MeetingInviteFragment
import bottomsheet.MeetingOptionsBottomSheetFragment
import bottomsheet.OptionsBottomSheetFragment
import bottomsheet.ProductListBottomSheetFragment
import bottomsheet.SelectionBottomSheetFragment
import sheets.TimezoneBottomSheetFragment
import callbacks.EntryContestObserver
import callbacks.MeetingInviteObserver
import com.torritra.agchemsummit2022.R
import com.torritra.analytics.AnalyticsEnum
import com.torritra.common.AppFragmentState
import com.torritra.customview.FullScreenMediaController
import com.torritra.enumeration.ContestType
import com.torritra.enumeration.FeedType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.contest.ContestRequest
import com.torritra.models.contest.ResponseContestItem
import com.torritra.models.meeting.SetMeetingRequest
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.FullVideoActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.exhibitorcentral.ProductVideoActivity
import com.torritra.ui.activity.login.LoginWithCodeActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.ui.activity.survey.SurveyQuestionActivity
import com.torritra.ui.activity.videocall.VideoCallActivity
import app.config.AppState
import app.config.EventConfig
import contest.ContestDetailsFragment
import contest.PostContestFragment
import conversation.ChatDetailFragment
import conversation.ChatOptionClickListener
import app.dialogs.ConfirmDialog
import databinding.PopupChatOptionsBinding
import documents.DownloadClickListener
import app.exhibitor.ExhibitorFragment
import files.FilesAndDocumentsFragment
import app.chat.DetailPanelFragment
import lounge.LoungeTableFragment
import lounge.ProductListListener
import app.chat.ReceptionFragment
import app.clip.MyUtils
import observers.ResponseContestObserver
import org.json.JSONObject
import app.adapters.MembersAdapter
import app.chat.RoomFragment
import app.utils.AppUtils
import app.utils.DateTimeUtils
import app.utils.AppPreferences

/**
 * Every branch of onClick declares a local val target that casts the property of the same name,
 * and this suppression silences the shadowing warning that causes.
 */
@Suppress("NAME_SHADOWING")
class ViewClickListener private constructor(val typeId: Int, val target: Any) :
    View.OnClickListener {

    /**
     * Each secondary constructor pins the id that onClick dispatches on. The ids are not in
     * declaration order, so the id-to-type pairing here must match the when branches exactly. A
     * mismatch compiles, but it throws ClassCastException at click time when the branch casts
     * target.
     */
    constructor(target: TextView) : this(14, target)

    constructor(target: ConstraintLayout) : this(28, target)

    constructor(target: ViewPager) : this(4, target)

    constructor(target: FullScreenMediaController) : this(3, target)

    constructor(target: ContestNavigationActivity) : this(5, target)

    constructor(target: FullVideoActivity) : this(6, target)

    constructor(target: WelcomeVideoActivity) : this(7, target)

    constructor(target: ProductVideoActivity) : this(8, target)

    constructor(target: LoginWithCodeActivity) : this(9, target)

    constructor(target: MainActivity) : this(10, target)

    constructor(target: OnBoardingActivity) : this(11, target)

    constructor(target: SurveyQuestionActivity) : this(12, target)

    constructor(target: VideoCallActivity) : this(13, target)

    constructor(target: BottomSheetFragment) : this(21, target)

    constructor(target: TimezoneBottomSheetFragment) : this(22, target)

    constructor(target: MeetingInviteFragment) : this(19, target)

    constructor(target: MeetingOptionsBottomSheetFragment) : this(17, target)

    constructor(target: InfoBottomSheetFragment) : this(18, target)

    constructor(target: ActionBottomSheetFragment) : this(20, target)

    constructor(target: OptionsBottomSheetFragment) : this(15, target)

    constructor(target: SelectionBottomSheetFragment) : this(16, target)

    constructor(target: LoungeTableFragment) : this(23, target)

    constructor(target: DetailPanelFragment) : this(24, target)

    constructor(target: ChatDetailFragment) : this(25, target)

    constructor(target: ContestDetailsFragment) : this(27, target)

    constructor(target: PostContestFragment) : this(26, target)

    /**
     * Id 29 has no branch of its own and reaches the else branch, which casts to
     * FilesAndDocumentsFragment. Any new id added without a matching branch would also land there
     * and fail that cast.
     */
    constructor(target: FilesAndDocumentsFragment) : this(29, target)

    /**
     * view is the clicked view. Only branch 5 uses it, to find the window token for hiding the
     * keyboard, and branch 25, as the popup anchor. Every other branch acts only on the stored
     * target.
     */
    override fun onClick(view: View) {
        // Ids 0 to 2 were ExoPlayer's own player-control clicks, which only reach members that
        // StyledPlayerControlView keeps private, so they went with their constructors.
        when (typeId) {
            // Toggles full-screen playback. When the controller is already full screen it closes
            // the hosting activity. Otherwise it opens FullVideoActivity, passing the current
            // playback position so playback can continue from the same point.
            3 -> {
                val target = target as FullScreenMediaController
                if ("y" == target.fullScreenInd) {
                    // The controller's context must be an Activity. Any other context makes this
                    // cast throw.
                    val activity: Activity = target.context as Activity
                    activity.finish()
                } else if (target.cameFrom.isEmpty()) {
                    val intent = Intent(target.context, FullVideoActivity::class.java)
                    intent.putExtra("videoPath", target.videoPath)
                    // VideoView reports currentPosition in milliseconds, so the extra carries a
                    // position, not a total duration.
                    intent.putExtra("videoDuration", target.videoView.currentPosition)
                    if ("y" == target.fullScreenInd) {
                        intent.putExtra("FULL_SCREEN_IND", "")
                    } else {
                        intent.putExtra("FULL_SCREEN_IND", "y")
                    }
                    target.context.startActivity(intent)
                } else {
                    val intent = Intent(target.context, FullVideoActivity::class.java)
                    if ("y" == target.fullScreenInd) {
                        intent.putExtra("FULL_SCREEN_IND", "")
                        intent.putExtra("videoPath", target.videoPath)
                        intent.putExtra("FULL_SCREEN_AGENDA_START_MILLI", target.agendaStartMilli)
                        intent.putExtra("FULL_SCREEN_AGENDA_END_MILLI", target.agendaEndMilli)
                        intent.putExtra("FULL_SCREEN_SESSION_TYPE", target.sessionType)
                        intent.putExtra("videoDuration", target.videoView.currentPosition)
                        intent.putExtra("camefrom", target.cameFrom)
                    } else {
                        intent.putExtra("FULL_SCREEN_IND", "y")
                        intent.putExtra("videoPath", target.videoPath)
                        intent.putExtra("FULL_SCREEN_AGENDA_START_MILLI", target.agendaStartMilli)
                        intent.putExtra("FULL_SCREEN_AGENDA_END_MILLI", target.agendaEndMilli)
                        intent.putExtra("FULL_SCREEN_SESSION_TYPE", target.sessionType)
                        intent.putExtra("videoDuration", target.videoView.currentPosition)
                        intent.putExtra("camefrom", target.cameFrom)
                    }
                    target.context.startActivity(intent)
                }
            }
            4 -> {
                val target = target as ViewPager
                // A pager with no adapter has no pages to move to, so the click is ignored. On the
                // last page ViewPager clamps the requested index, so the page stays where it is.
                if (target.adapter != null) {
                    target
                        .setCurrentItem(target.currentItem + 1, true)
                }
            }
            // Logs a "contest action" analytics event, then submits the post if the post screen is
            // showing, and always hides the keyboard.
            5 -> {
                val target = target as ContestNavigationActivity
                val bundle = Bundle()
                val jsonObject = JSONObject()
                jsonObject.put("action","post")
                // org.json drops a key when its value is null, so a missing contestListItem leaves
                // out the id and name keys instead of storing nulls.
                jsonObject.put("contest id",target.contestListItem?.id)
                jsonObject.put("contest name",target.contestListItem?.contestName)
                // QUIZ maps to "quiz", ENTRY to "entry" and RESPONSE to "topic". Any other type,
                // or a null item, adds no "contest type" key.
                when(target.contestListItem?.contestType){
                    "QUIZ" -> {
                        jsonObject.put("contest type","quiz")
                    }
                    "ENTRY" -> {
                        jsonObject.put("contest type","entry")
                    }
                    "RESPONSE" -> {
                        jsonObject.put("contest type","topic")
                    }
                }
                AnalyticsEventBuilder().logEvent(
                    target,
                    AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                    "contest action",
                    "ContestNavigationActivity",
                    bundle,
                    jsonObject
                )
                // The submission runs only when the navigator's current fragment is
                // PostContestFragment. From any other fragment the click only logs the event and
                // hides the keyboard.
                if (target.fragmentNavigator?.getCurrentFragment() is PostContestFragment) {
                    val postContestFragment = target.fragmentNavigator?.getCurrentFragment() as PostContestFragment
                    // Response contests send a ResponseContestItem with the feed id and the
                    // trimmed comment. Every other type sends a ContestRequest instead.
                    if (postContestFragment.contestType.equals(ContestType.RESPONSE.toString())) {
                        val responseContestItem =
                            ResponseContestItem()
                        responseContestItem.feedId = postContestFragment.contestDetail?.feedId
                        responseContestItem.comment = postContestFragment.binding?.etPost?.text.toString().trim()
                        val dataObject = Payload(responseContestItem)
                        val request = Request(dataObject)
                        // The request is started before the observer is attached. LiveData
                        // delivers the latest value when the observer becomes active, so the
                        // result is still seen.
                        postContestFragment.viewModel
                            .createResponseContest(request)
                        postContestFragment.viewModel
                            .responseContestLiveData
                            .observe(postContestFragment.viewLifecycleOwner, ResponseContestObserver(postContestFragment))
                    } else {
                        val contestRequest = ContestRequest()
                        contestRequest.contestId =
                            postContestFragment.contestListItem?.id
                        contestRequest.info =
                            postContestFragment.binding?.etPost?.text.toString().trim()
                        contestRequest.feedType =
                            postContestFragment.feedType
                        // Discussion posts carry text only. Every other feed type attaches media
                        // fields.
                        if (!postContestFragment.feedType
                                .equals(FeedType.DISCUSSION.toString(), ignoreCase = true)
                        ) {
                            // Width and height both come from imageSize, so the server receives
                            // the image as square.
                            contestRequest.imageWidth =
                                postContestFragment.imageSize.toString()
                            contestRequest.imageHeight =
                                postContestFragment.imageSize.toString()
                            // A video post sends the media file name as video, the thumbnail as
                            // imageUrl and subtype "NATIVE". Any other non-discussion type sends
                            // the media file name as imageFileName.
                            if (postContestFragment.feedType
                                    .equals(FeedType.VIDEO.toString(), ignoreCase = true)
                            ) {
                                contestRequest.video =
                                    postContestFragment.mediaFileName
                                contestRequest.imageUrl =
                                    postContestFragment.thumbnailUrl
                                contestRequest.videoSubType = "NATIVE"
                            } else {
                                contestRequest.imageFileName =
                                    postContestFragment.mediaFileName
                            }
                        }
                        val dataObject = Payload(contestRequest)
                        val request = Request(dataObject)
                        postContestFragment.viewModel.createEntryContest(request)
                        postContestFragment.viewModel
                            .entryContestLiveData
                            .observe(postContestFragment.viewLifecycleOwner, EntryContestObserver(postContestFragment))
                    }
                }
                // Hides the soft keyboard through the clicked view's window token. This runs
                // whether or not anything was submitted.
                val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            6 -> {
                val target = target as FullVideoActivity
                // Removes the play overlay and thumbnail, then seeks to the saved seekPosition
                // before start(), so playback resumes from there instead of from zero.
                target.binding?.imgPlay?.visibility = View.GONE
                target.binding?.imgThumbnail?.visibility = View.GONE
                if (target.binding?.videoView != null)
                    target.binding?.videoView!!.seekTo(target.seekPosition)
                if (target.binding?.videoView != null)
                    target.binding!!.videoView!!.start()
            }
            7 -> {
                val target = target as WelcomeVideoActivity
                // While skipping is disabled the click is ignored.
                if (target.isSkipEnabled) target.navigateNext()
            }
            8 -> {
                val target = target as ProductVideoActivity
                target.finishVideo()
            }
            9 -> {
                val target = target as LoginWithCodeActivity
                // Clears the shared flag before finishing, so the login-with-code screen is no
                // longer marked as shown once it closes.
                AppState.isLoginWithCodeShown = false
                target.finish()
            }
            10 -> {
                val target = target as MainActivity
                // Only a collapsed sheet is opened; other states are left alone.
                if (target.bottomSheetBehavior.state == BottomSheetBehavior.STATE_COLLAPSED) {
                    target.bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
            11 -> {
                val target = target as OnBoardingActivity
                // Clears inputText and refreshes the fields before advancing, so the next step
                // starts with an empty input.
                target.inputText = ""
                target.updateFields()
                target.proceedToNextStep()
            }
            12 -> {
                val target = target as SurveyQuestionActivity
                target.finish()
            }
            13 -> {
                val target = target as VideoCallActivity
                // Opens the table's chat only when sourceId is not 0 and the device is online. The
                // chat button is then disabled for 200 ms.
                if (target.loungeTable?.sourceId != 0 && MyUtils.isOnline(target)) {
                    val chatFromChatActivityFragment =
                        target.loungeTable?.let { ChatFromChatActivityFragment.newInstance(it.sourceId, "") }
                    chatFromChatActivityFragment?.show(target.supportFragmentManager, ChatFromChatActivityFragment.TAG)
                    target.binding.btnChat.isEnabled = false
                    val handler = Handler(Looper.getMainLooper())
                    // re-enable the button once the dialog has had time to open
                    handler.postDelayed({
                        target.binding.btnChat.isEnabled = true
                    }, 200)
                }
            }
            14 -> {
                val target = target as TextView
                // Forwards the click to the wrapped TextView, so whatever listener that view has
                // runs as if it were tapped directly.
                target.performClick()
            }
            15 -> {
                val target = target as OptionsBottomSheetFragment
                target.dismiss()
            }
            16 -> {
                val target = target as SelectionBottomSheetFragment
                // The selection is saved before the optional listener is told about selectedValue,
                // so the listener sees the saved state.
                target.saveSelection()
                if (target.selectionListener != null) target
                    .selectionListener?.onItemSelected(target.selectedValue)
            }
            17 -> {
                // Closes the options sheet and opens the attendee list in its place. The attendee
                // id is written into the dialog's arguments under "AttendeeId".
                val target = target as MeetingOptionsBottomSheetFragment
                target.dismiss()
                val dialogFragment =
                    AttendeeListDialogFragment.newInstance(0, target.userId, "")
                dialogFragment.arguments?.putString("AttendeeId", target.userId)
                dialogFragment.listener = GroupChatMessageAdapter.AttendeeDialogListener()
                // target.activity must be a non-null FragmentActivity, or this cast throws.
                val activity = target.activity as FragmentActivity
                // The dialog is made non-cancelable, so it closes only through its own controls,
                // not by back press or an outside tap.
                dialogFragment.isCancelable = false
                dialogFragment.show(activity.supportFragmentManager, AttendeeListDialogFragment.TAG)
                target.layoutBottomSheetBinding.btnAction.isEnabled = false
                val handler = Handler(Looper.getMainLooper())
                // re-enable the button once the dialog has had time to open
                handler.postDelayed({
                    target.layoutBottomSheetBinding.btnAction.isEnabled = true
                }, 200)
            }
            18 -> {
                val target = target as InfoBottomSheetFragment
                target.dismiss()
            }
            19 -> {
                val target = target as MeetingInviteFragment
                // A message that is empty after trimming stops the invite and shows a snackbar
                // asking for the meeting's purpose.
                if (target.layoutBottomSheetBinding.etMessage.text.toString().trim().length > 0) {
                    val bundle = Bundle()
                    val jsonObject = JSONObject()
                    jsonObject.put("recipient attendee id",target.attendeeId)
                    jsonObject.put("attendee name",target.attendeeName)
                    // Maps the opening screen's class name to an analytics source. Three
                    // exhibitor-related screens all report "booth", and any unlisted screen
                    // defaults to "people".
                    if (target.sourceScreen == MembersAdapter::class.java.simpleName){
                        jsonObject.put("source","people")
                    }
                    else if (target.sourceScreen == ReceptionFragment::class.java.simpleName){
                        jsonObject.put("source","reception")
                    }
                    else if (target.sourceScreen == RoomFragment::class.java.simpleName){
                        jsonObject.put("source","room")
                    }
                    else if (target.sourceScreen == ChatFromChatActivityFragment::class.java.simpleName){
                        jsonObject.put("source","booth")
                    }
                    else if (target.sourceScreen == ExhibitorFragment::class.java.simpleName){
                        jsonObject.put("source","booth")
                    }
                    else if (target.sourceScreen == BoothDetailFragment::class.java.simpleName){
                        jsonObject.put("source","booth")
                    }
                    else{
                        jsonObject.put("source","people")
                    }
                    AnalyticsEventBuilder().logEvent(
                        target.requireActivity(),
                        AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(),
                        "send meet invite",
                        MeetingInviteFragment::class.java.simpleName,
                        bundle,
                        jsonObject
                    )

                    // Joins the meeting date and a time with a space, then parses the result with
                    // "yyyy-MM-dd " plus the device's time pattern. The pattern must match how
                    // startTime and endTime were formatted, or toMillis cannot read them.
                    val fullStartTime = target.meetingDate + " " + target.startTime
                    val fullEndTime = target.meetingDate + " " + target.endTime
                    val startTimeMilli = DateTimeUtils.toMillis(
                        fullStartTime.trim(),
                        "yyyy-MM-dd " + DateTimeUtils.getTimePattern(target.requireContext()),
                        target.requireContext()
                    )
                    val endTimeMilli = DateTimeUtils.toMillis(
                        fullEndTime.trim(),
                        "yyyy-MM-dd " + DateTimeUtils.getTimePattern(target.requireContext()),
                        target.requireContext()
                    )
                    // meetingDate is built from the fragment's stored startTimeMilli, not from the
                    // just-parsed value. It becomes the date, "T", the formatted time, seconds
                    // fixed at ":00" and the fragment's timezone offset, giving an ISO-8601-style
                    // timestamp.
                    val startTime = target.startTimeMilli.toLong()
                    val time = DateTimeUtils.formatTime(startTime, target.requireContext(), false, false)
                    println("Start time milli " + target.startTimeMilli + "  time = " + time)
                    val startTimeDate = target.meetingDate.trim() + "T" + time + ":00" + target.timeZoneOffset
                    println("meeting date - $startTimeDate")
                    val msg = target.layoutBottomSheetBinding.etMessage.text.toString()
                    // Offline, no request is built and a snackbar is shown. Online, the parsed
                    // start and end are stored on the fragment and copied into a one-slot meeting
                    // request.
                    if (MyUtils.isOnline(target.requireContext())) {
                        target.meetingStartTime = startTimeMilli
                        target.meetingEndTime = endTimeMilli
                        val payload = SetMeetingRequest()
                        payload.meetingDate = (startTimeDate)
                        payload.meetingEndTime = (target.meetingEndTime)
                        payload.meetingStartTime = (target.meetingStartTime)
                        payload.message = (msg)
                        payload.numberOfSlots = (1)
                        payload.slotDuration = (target.slotDuration)
                        val dataObject =Payload(payload)
                        val request = Request(dataObject)
                        target
                            .viewModel
                            .setMeeting(target.attendeeId, request)
                        // The fragment itself is the lifecycle owner here, not its view lifecycle,
                        // so the observer stays tied to the fragment's own lifecycle.
                        target
                            .viewModel
                            .setMeetingLiveData
                            .observe(target, MeetingInviteObserver(target))
                    } else {
                        AppUtils.showSnackbar(
                            target.requireActivity(),
                            target.requireActivity().getString(R.string.NO_INTERNET_CONNECTION),
                            target.requireActivity().window.decorView as ViewGroup,
                            3000
                        )
                    }
                } else {
                    AppUtils.showSnackbar(
                        target.requireActivity(),
                        target.requireActivity().getString(R.string.PLEASE_DESCRIBE_THE_PURPOSE_OF_MEETING),
                        target.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
            20 -> {
                val target = target as ActionBottomSheetFragment
                // A close button drawn below full opacity ignores taps. Only at alpha 1 does the
                // click dismiss the sheet.
                if (target.layoutBottomSheetBinding.btnClose.alpha >= 1f) target.dismiss()
            }
            21 -> {
                // Asks for confirmation before deleting the note. DeleteNoteListener receives the
                // dialog's answer.
                val target = target as BottomSheetFragment
                val title =
                    target.getString(R.string.DELETE_THIS_NOTE)
                val message =
                    target.getString(R.string.ARE_YOU_SURE_YOU_WANT_TO_DELETE)
                val okLbl = target.getString(R.string.DELETE)
                val cancelLbl = target.getString(R.string.CLOSE)
                val confirmation = DeleteNoteListener(
                    target
                )
                val confirmDialog =
                    ConfirmDialog.newInstance(title, message, okLbl, cancelLbl)
                confirmDialog.show(target.requireActivity().supportFragmentManager, ConfirmDialog.TAG)
                // show() only schedules the fragment transaction, and this runs on the main
                // thread. The listener is therefore set before the dialog can be shown or report a
                // choice.
                confirmDialog.listener = confirmation
            }
            22 -> {
                val target = target as TimezoneBottomSheetFragment
                // Resets the search filter first, then reports the stored timezone description for
                // the current event id to the required selection listener.
                target.searchTimeZone("")
                target.requireSelectionListener().onItemSelected(
                    AppPreferences.getInstance(target.requireContext())
                        ?.getString("TimeZoneDesc_" + EventConfig.eventId, "") ?: ""
                )
            }
            23 -> {
                val target = target as LoungeTableFragment
                // A null sourceId skips everything. A zero sourceId, or being offline, also keeps
                // the chat closed. Otherwise the chat opens and the join button is disabled for
                // 200 ms.
                if (target.loungeTable?.sourceId != null){
                    if (target.loungeTable?.sourceId != 0 && MyUtils.isOnline(target.requireContext())) {
                        val chatFromChatActivityFragment = ChatFromChatActivityFragment.newInstance(
                            target.loungeTable?.sourceId ?: 0,
                            ""
                        )
                        // The fragment's context must be a FragmentActivity for this cast to
                        // succeed.
                        chatFromChatActivityFragment.show((target.requireContext() as FragmentActivity).supportFragmentManager, ChatFromChatActivityFragment.TAG)
                        target.binding.btnJoinTable.isEnabled = false
                        val handler = Handler(Looper.getMainLooper())
                        // re-enable the button once the dialog has had time to open
                        handler.postDelayed({
                            target.binding.btnJoinTable.isEnabled = true
                        }, 200)
                    }
                }
            }
            24 -> {
                val target = target as DetailPanelFragment
                // Opens the product list for this exhibitor, passing the panel's simple class name
                // as the source and the exhibitor id as a string. ProductListListener routes the
                // sheet's results back to the panel.
                val bottomSheetFragmentProductList =
                    ProductListBottomSheetFragment.newInstance(
                        DetailPanelFragment::class.simpleName.toString(),
                        target.exhibitorId.toString()
                    )
                bottomSheetFragmentProductList.listener = ProductListListener(target)
                bottomSheetFragmentProductList.show((target.activity
                    as FragmentActivity).supportFragmentManager,
                    ProductListBottomSheetFragment.TAG)
                target.binding.btnProducts.isEnabled = false
                val handler = Handler(Looper.getMainLooper())

                // re-enable the button once the sheet has had time to open
                handler.postDelayed({
                    target.binding.btnProducts.isEnabled = true
                }, 200)
            }
            25 -> {
                val target = target as ChatDetailFragment
                val binding: PopupChatOptionsBinding = PopupChatOptionsBinding.inflate(target.layoutInflater)
                // The popup wraps its content in both directions. Being focusable, it takes input
                // until it is dismissed.
                val popupWindow = PopupWindow(binding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                // The popup opens below the clicked view. Its three rows get
                // ChatOptionClickListener with indexes 0, 1 and 2, each holding the popup so it
                // can close it.
                popupWindow.showAsDropDown(view)
                binding.tvOptionOne.text = ""
                binding.ivOptionOne.setImageDrawable(AppCompatResources.getDrawable(target.requireContext(), R.drawable.ic_home))
                binding.layoutOptionOne.setOnClickListener(ChatOptionClickListener(target, popupWindow, 0))
                binding.tvOptionTwo.text = target.getString(R.string.BLOCK_CONVERSATION)
                binding.ivOptionTwo.setImageDrawable(AppCompatResources.getDrawable(target.requireContext(), R.drawable.ic_note))
                binding.layoutOptionTwo.setOnClickListener(ChatOptionClickListener(target, popupWindow, 1))
                binding.tvOptionThree.text = target.getString(R.string.DELETE_CHAT)
                binding.ivOptionThree.visibility = View.VISIBLE
                binding.ivOptionThree.setImageDrawable(AppCompatResources.getDrawable(target.requireContext(), R.drawable.ic_delete_product))
                binding.layoutOptionThree.setOnClickListener(ChatOptionClickListener(target, popupWindow, 2))
            }
            26 -> {
                val target = target as PostContestFragment
                // Marks the gallery path before asking, so the later permission result or picker
                // result is handled as a gallery pick, not a camera capture.
                target.isCameraSelected = false
                // From API 23 storage access needs a runtime permission check. Older versions
                // grant it at install, so the gallery opens directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    target.checkStoragePermission(false)
                } else {
                    target.openGallery()
                }
            }
            27 -> {
                val target = target as ContestDetailsFragment
                // Passes the contest type and detail to the post screen as Serializable extras.
                // parentActivity must be a ContestNavigationActivity, or the cast throws.
                val bundle = Bundle()
                bundle.putSerializable("contestType", target.contestType)
                bundle.putSerializable("contestDetail", target.contestDetail)
                val fragmentListener = target.parentActivity
                (fragmentListener as ContestNavigationActivity).fragmentNavigator?.navigate(AppFragmentState.POST_CONTEST, bundle, true)
            }
            28 -> {
                val target = target as ConstraintLayout
                // Forwards the click to the wrapped layout, as branch 14 does for a TextView.
                target.performClick()
            }
            else -> {
                // Builds a focusable, outside-touchable popup menu next to the "more" icon. Only
                // its download row stays visible and clickable.
                val target = target as FilesAndDocumentsFragment
                val anchorView =
                    target.binding.imgMore
                val mPopup = PopupWindow(target.mContext)
                val t = LayoutInflater.from(target.mContext).inflate(R.layout.files_and_document_popup_layout,null)
                mPopup.isFocusable = true
                // A transparent background drawable is set alongside outside-touchable, so the
                // window is drawn without a visible background while taps outside it can close it.
                mPopup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mPopup.isOutsideTouchable = true
                mPopup.width = WindowManager.LayoutParams.WRAP_CONTENT
                mPopup.height = WindowManager.LayoutParams.WRAP_CONTENT
                mPopup.contentView = t
                // getLocationInWindow fills x then y, so p[1] is the anchor's top edge within the
                // window.
                val p = IntArray(2)
                anchorView.getLocationInWindow(p)
                val anchorLoc = p[1]
                val metrics =
                    target.requireContext().resources.displayMetrics
                val height: Int
                val bool = target.requireContext().resources.getBoolean(R.bool.isTablet)
                // The threshold is 80% of screen height on tablets and about 73% on phones. For
                // example, at 1920 px it is 1536 on a tablet and 1408 on a phone.
                height = if (bool) {
                    ((metrics.heightPixels * 2.4) / 3).toInt()
                } else {
                    ((metrics.heightPixels * 2.2) / 3).toInt()
                }
                val yOffset = anchorView.height - 20
                val leftOffset = 0
                if (!mPopup.isShowing) {
                    // When the anchor's bottom lies below the threshold, the popup is shifted up
                    // by a fixed offset (-115 on tablets, -150 on phones). Otherwise the offset is
                    // yOffset / 2 - 25. For example, a 100 px anchor gives yOffset 80 and an
                    // offset of 15.
                    if (anchorView.height + anchorLoc > height) {
                        if (bool) {
                            mPopup.showAsDropDown(anchorView, leftOffset, -115)
                        } else {
                            mPopup.showAsDropDown(anchorView, leftOffset, -150)
                        }
                    } else {
                        mPopup.showAsDropDown(anchorView, leftOffset, yOffset / 2 - 25)
                    }
                }
                // The popup's window root is the content's grandparent on API levels above 22 and
                // its parent below that. Its layout params are the window's params, which exist
                // only after the popup is shown, so this must follow showAsDropDown.
                val container: View = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                    mPopup.contentView.parent.parent as View
                } else {
                    mPopup.contentView.parent as View
                }
                val windowManager =
                    target.requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val params = container.layoutParams as WindowManager.LayoutParams
                // Adds FLAG_DIM_BEHIND while setting dimAmount to 0, so the flag is on but nothing
                // behind the popup is visibly darkened. updateViewLayout applies the change to the
                // live window.
                params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                params.dimAmount = 0.0f //dim to 0 (none) to 1 (complete)
                windowManager.updateViewLayout(container, params)
                val tvDelete =
                    mPopup.contentView.findViewById<TextView>(R.id.tvDelete)
                val tvHide =
                    mPopup.contentView.findViewById<TextView>(R.id.tvHideFiles)
                val tvDownload =
                    mPopup.contentView.findViewById<TextView>(R.id.tvDownload)

                // Hide and delete are removed from view, so download is the only option offered.
                // It alone gets a listener, which receives the popup so it can close it.
                tvHide.visibility = View.GONE
                tvDelete.visibility = View.GONE
                tvDelete.movementMethod = ScrollingMovementMethod()
                tvDownload.setOnClickListener(DownloadClickListener(mPopup, target))
            }
        }
    }

}
