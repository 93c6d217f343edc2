/*
 * Handles clicks for many screens through one View.OnClickListener. Each public constructor takes
 * one screen type and sets a mode number. onClick switches on that mode, casts the stored target
 * back to that type and runs that screen's action. The actions range from paging, resuming video
 * and opening file pickers to showing sheets and starting activities. The largest branch sorts a
 * session's stream link into a video type and an id, then starts SessionDetailActivity, opens the
 * link or joins a webinar. Some branches keep state on their target, such as the meeting sheet's
 * observer flag.
 */
package com.google.android.exoplayer2.ui

import adapters.MediaOptionsAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.viewpager.widget.ViewPager
import com.giphy.sdk.ui.GPHContentType
import com.giphy.sdk.ui.views.GiphyDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.agchemsummit2022.R
import com.torritra.common.AppFragmentState
import com.torritra.enumeration.FeedType
import com.torritra.enumeration.SessionEnum.SessionLiveStreamVideoType
import com.torritra.enumeration.SessionEnum.SessionType
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.meeting.MeetingJoinRequest
import com.torritra.ui.activity.ContestNavigationActivity
import com.torritra.ui.activity.FullVideoActivity
import com.torritra.ui.activity.WelcomeVideoActivity
import com.torritra.ui.activity.exhibitorcentral.ProductVideoActivity
import com.torritra.ui.activity.feed.FeedCreateActivity
import com.torritra.ui.activity.forgotpassword.ChangePasswordActivity
import com.torritra.ui.activity.main.MainActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import com.torritra.ui.activity.survey.GeneralSurveyActivity
import com.torritra.utils.CalendarView
import composer.GifCommentFragment
import composer.GifSelectionListener
import contest.ContestDetailFragment
import contest.ContestVideoFragment
import contest.PostContestFragment
import contest.PostContestListFragment
import app.callbacks.HostActivity
import host.MeetingJoinObserver
import meeting.MeetingDetailBottomSheetFragment
import app.clip.MyUtils
import overlay.SlidePanelFragment
import popups.ContestTypePopup
import product.ProductImageFragment
import app.chat.PeopleFragment
import screens.PeopleListFragment
import app.chat.PollFormFragment
import screens.ScheduleMeetingFragment
import app.reception.BottomSheetFragment
import sheets.CommentBottomSheetFragment
import sheets.ContestInfoBottomSheetFragment
import sheets.DateTimePickerFragment
import sheets.FadingBottomSheetFragment
import sheets.LikesBottomSheetFragment
import app.reception.MeetingInviteFragment
import sheets.SessionBottomSheetFragment
import sheets.TimezoneBottomSheetFragment
import sheets.VoteBottomSheetFragment
import app.utils.AppUtils
import utils.SlideDownAnimationListener
import java.util.Calendar
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Only the secondary constructors call this private constructor, each with its own mode, so the
 * cast in every branch of onClick matches the type the listener was built with.
 */
class ScreenClickListener private constructor(
    private val mode: Int,
    private val target: Any,
) : View.OnClickListener {

    /**
     * Limits the picker to GIFs by writing a one-entry media type array into the fragment's shared
     * settings. The dialog then opens with a copy of those settings that starts on the fragment's
     * selected content type. A GifSelectionListener bound to the fragment receives the chosen GIF.
     */
    private fun openGifPicker() {
        val fragment = target as GifCommentFragment
        val contentTypes = ArrayList<GPHContentType>()
        contentTypes.add(GPHContentType.gif)
        fragment.gphSettings.mediaTypeConfig = contentTypes.toTypedArray()
        val gifDialog = GiphyDialogFragment.newInstance(
            fragment.gphSettings.copy(selectedContentType = fragment.selectedContentType)
        )
        gifDialog.gifSelectionListener = GifSelectionListener(fragment)
        gifDialog.show(fragment.requireActivity().supportFragmentManager, "gifs_dialog")
    }

    /**
     * Opens the likes sheet only when the entry has at least one like, so with zero likes the tap
     * does nothing. The sheet shows only while the fragment still has a fragment manager.
     */
    private fun showContestLikes() {
        val fragment = target as ContestDetailFragment
        if (fragment.contestItem?.likes!! > 0) {
            val likesSheet = LikesBottomSheetFragment.newInstance(
                fragment.contestItem?.id!!, true, fragment.likesCallback
            )
            fragment.fragmentManager?.let {
                likesSheet.show(it, LikesBottomSheetFragment.TAG)
            }
        }
    }

    /**
     * Hides the header and bottom overlays, then restarts the video view from the fragment's saved
     * playbackPosition.
     */
    private fun resumeContestVideo() {
        val fragment = target as ContestVideoFragment
        fragment.binding?.rlHeader?.visibility = View.GONE
        fragment.binding?.rlBottom?.visibility = View.GONE
        fragment.binding?.videoView?.seekTo(fragment.playbackPosition)
        fragment.binding?.videoView?.start()
    }

    /**
     * Removes the post's attachment. When the contest demands one (isAttachmentMandatory is 1),
     * submit is turned off first. After that the post reverts to the discussion feed type, the
     * attachment row hides, and its uri, path and name are cleared.
     */
    private fun clearContestAttachment() {
        val fragment = target as PostContestFragment
        if (fragment.contestDetail != null && fragment.contestDetail?.isAttachmentMandatory == 1) {
            (fragment.requireActivity() as ContestNavigationActivity).enableSubmit(false)
        }
        fragment.feedType = FeedType.DISCUSSION.toString()
        fragment.binding?.rlAttachment?.visibility = View.GONE
        fragment.attachmentUri = null
        fragment.attachmentPath = null
        fragment.attachmentName = null
    }

    /**
     * Each branch casts target to the type its constructor took. A mode number means nothing
     * beyond that pairing.
     */
    override fun onClick(v: View?) {
        when (mode) {
            2 -> (target as HostActivity).let { host ->
                val intent = Intent(host, GeneralSurveyActivity::class.java)
                host.startActivity(intent)
            }

            // Pages back one item, animated, and only when the pager has an adapter. On the first
            // page ViewPager clamps the index to zero, so nothing moves.
            3 -> (target as ViewPager).takeIf { it.adapter != null }?.apply {
                setCurrentItem(currentItem - 1, true)
            }

            // Picks a sheet by the fragment the contest navigator now shows: the contest list gets
            // the info sheet and a contest entry gets the vote sheet. Any other fragment, or a
            // null navigator, does nothing.
            4 -> (target as ContestNavigationActivity).run {
                when {
                    fragmentNavigator?.getCurrentFragment() is PostContestListFragment -> {
                        val fragment = fragmentNavigator?.getCurrentFragment() as PostContestListFragment
                        // The info sheet receives the list fragment's contest list item and
                        // contest detail, an empty argument bundle, and the fragment itself
                        // through its constructor.
                        val contestInfoSheet = ContestInfoBottomSheetFragment(fragment).apply {
                            contestListItem = fragment.contestListItem
                            contestDetail = fragment.contestDetail
                            arguments = Bundle()
                        }
                        fragment.fragmentManager?.let {
                            contestInfoSheet.show(it, "ContestInfoBottomSheetFragment")
                        }
                    }

                    fragmentNavigator?.getCurrentFragment() is ContestDetailFragment -> {
                        val fragment = fragmentNavigator?.getCurrentFragment() as ContestDetailFragment
                        val contestId = fragment.contestItem?.contestId
                        val contestItemId = fragment.contestItem?.id
                        val isVoted = fragment.isVoted
                        val position = fragment.contestItem?.position
                        // The ids are passed as strings, so a null id arrives as the text "null".
                        // The entry's position must be set, because it is unwrapped with !!. The
                        // detail fragment becomes the sheet's listener.
                        val voteSheet = VoteBottomSheetFragment().apply {
                            vote = true
                            this.contestId = contestId.toString()
                            this.contestItemId = contestItemId.toString()
                            this.isVoted = isVoted
                            this.position = position!!
                            listener = fragment
                        }
                        fragment.fragmentManager?.let {
                            voteSheet.show(it, VoteBottomSheetFragment.TAG_VOTE_BOTTOM_SHEET_FRAGMENT)
                        }
                    }
                    else -> {
                    }
                }
            }

            // Hides both overlays and resumes the player at its current window and the activity's
            // saved playbackPosition. If there is no player, only the overlays change.
            5 -> (target as FullVideoActivity).apply {
                binding?.rlHeader?.visibility = View.GONE
                binding?.rlBottom?.visibility = View.GONE
                player?.run {
                    playWhenReady = true
                    seekTo(currentWindowIndex, playbackPosition)
                }
            }

            6 -> (target as WelcomeVideoActivity).switchToBoothCentral()
            // Leaves full screen only when the activity is in it; otherwise the tap does nothing.
            7 -> (target as ProductVideoActivity).takeIf { it.isFullScreen }?.toggleFullScreen()
            8 -> (target as ChangePasswordActivity).finish()
            // Closes the bottom view only when the sheet is expanded. In any other state the tap
            // does nothing.
            9 -> (target as MainActivity).run {
                val state = bottomSheetBehavior.state
                if (state == BottomSheetBehavior.STATE_EXPANDED && state != BottomSheetBehavior.STATE_HIDDEN) {
                    disableBottomView()
                }
            }

            // Opens the system document picker for a single media kind, chosen by the adapter's
            // isImageType: images only or videos only. The result is routed by the adapter's
            // context. A feed composer receives it in onActivityResult under its own
            // pickMediaRequestCode.
            10 -> (target as MediaOptionsAdapter).run {
                if (context is FeedCreateActivity) {
                    val activity = context as FeedCreateActivity
                    val isImage = isImageType

                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    if (isImage) {
                        intent.type = "image/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "image/*"
                            )
                        )
                    } else {
                        intent.type = "video/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "video/*"
                            )
                        )
                    }
                    activity.startActivityForResult(intent, activity.pickMediaRequestCode)
                } else if (context is ContestNavigationActivity) {
                    val activity = context as ContestNavigationActivity
                    val isImage = isImageType
                    val fragment = activity.fragmentNavigator?.getCurrentFragment() as PostContestFragment

                    val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.addCategory(Intent.CATEGORY_OPENABLE)
                    if (isImage) {
                        intent.type = "image/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "image/*"
                            )
                        )
                    } else {
                        intent.type = "video/*"
                        intent.putExtra(
                            Intent.EXTRA_MIME_TYPES, arrayOf(
                                "video/*"
                            )
                        )
                    }
                    fragment.startActivityForResult(intent, fragment.pickMediaRequestCode)
                }
            }

            // Closes the popup before navigating to the post-contest screen with contestType 1 in
            // the bundle. The popup's hostContext must be the contest navigation activity for the
            // cast to hold.
            11 -> (target as ContestTypePopup).run {
                close()
                val bundle = Bundle()
                bundle.putInt("contestType", 1)
                (hostContext as ContestNavigationActivity).fragmentNavigator?.navigate(
                    AppFragmentState.POST_CONTEST, bundle, true
                )
            }

            // Passes the comment text as typed, untrimmed and possibly empty, to the sheet's
            // callback when one is set. The sheet is dismissed either way.
            12 -> (target as CommentBottomSheetFragment).run {
                val comment = layoutBottomSheetBinding.etComment.text.toString()
                commentCallback?.onSubmit(comment)
                bottomSheetDialog().dismiss()
            }

            // Dismisses only once the top container is fully opaque, so taps made while it is
            // still fading in are ignored.
            13 -> (target as FadingBottomSheetFragment).run {
                if (layoutBottomSheetBinding.flTopContainer.alpha >= 1.0F) {
                    dismiss()
                }
            }

            14 -> (target as MeetingInviteFragment).dismiss()
            // Starts or joins the session behind this sheet. It joins when tvJoin's tag reads as
            // the JOIN_SESSION text and watches otherwise. A join reads streamLink and a watch
            // reads streamRecordingLink. Either link is sorted into a video type and a video id.
            // The player and stream ids then decide where the session opens.
            15 -> (target as SessionBottomSheetFragment).run {
                val webinarId = agendaInfo?.webinarId
                val isJoin = tvJoin?.tag != null && tvJoin?.tag.toString() == requireActivity().resources.getString(
                    R.string.JOIN_SESSION
                )
                val sessionStreamType: String
                var sessionStreamVideoType = ""
                var sessionLiveStreamVideoType: String
                // Later checks overwrite earlier ones. On the join path the type therefore follows
                // this order, highest first: playerMetaTypeId "2", a mux link, streamTypeId 6, a
                // YouTube-style id, a link containing vimeo. If none match, the type stays empty
                // and the id is the raw link, or empty when there is no link.
                if (isJoin) {
                    trackEvent("join session")
                    sessionStreamType =
                        SessionType.JOIN.toString()
                    sessionLiveStreamVideoType =
                        agendaInfo?.streamLink.orEmpty()
                    if (agendaInfo?.streamLink?.contains("vimeo") == true) {
                        sessionStreamVideoType = SessionLiveStreamVideoType.VIMEO.toString()
                        sessionLiveStreamVideoType = agendaInfo?.streamLink.toString()
                    }
                    if (agendaInfo?.streamLink != null) {
                        val p = Pattern.compile(
                            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                        )
                        val m = p.matcher(agendaInfo?.streamLink.orEmpty())
                        val youtube = if (m.find()) m.group() else ""
                        if (youtube.isNotEmpty()) {
                            sessionStreamVideoType = SessionLiveStreamVideoType.YOUTUBE.toString()
                            // The same pattern runs again on the same link, so the id stored here
                            // equals the one just found.
                            val ppp = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                            )
                            val mmm = ppp.matcher(
                                agendaInfo?.streamLink.orEmpty()
                            )
                            sessionLiveStreamVideoType = if (mmm.find()) mmm.group() else ""
                        }
                    }
                    // streamTypeId 6 sets PRE_RECORD, but on the join path it keeps whichever id
                    // was chosen above.
                    if (agendaInfo?.streamTypeId != null && agendaInfo?.streamTypeId == 6) {
                        sessionStreamVideoType = SessionLiveStreamVideoType.PRE_RECORD.toString()
                    }
                    val streamLink_ = agendaInfo?.streamLink
                        ?: ""

                    val matcher: Matcher = Pattern.compile(
                        "https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8"
                    ).matcher(streamLink_)
                    val matcher2 = Pattern.compile(
                        "https://stream\\.mux\\.com/([A-z0-9])+/high\\.mp4"
                    ).matcher(streamLink_)

                    if (matcher.find() || matcher2.find()
                    ) {
                        sessionStreamVideoType = SessionLiveStreamVideoType.M3U8.toString()
                        sessionLiveStreamVideoType =
                            (agendaInfo?.streamLink
                                ?: "")
                    }
                    // playerMetaTypeId "2" overrides everything above: the type becomes
                    // VIDEO_META_IFRAME and the id becomes the whole link, or empty when there is
                    // none.
                    if (agendaInfo?.playerMetaTypeId != null && agendaInfo?.playerMetaTypeId == "2") {
                        sessionStreamVideoType =
                            SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString()
                        sessionLiveStreamVideoType =
                            (agendaInfo?.streamLink
                                ?: "")
                    }
                } else {
                    // The watch path sorts streamRecordingLink with the same checks in the same
                    // order, with one difference: streamTypeId 6 also replaces the id with the
                    // recording link.
                    trackEvent("watch session")
                    sessionStreamType =
                        SessionType.WATCH.toString()
                    sessionLiveStreamVideoType =
                        agendaInfo?.streamRecordingLink.orEmpty()
                    if (agendaInfo?.streamRecordingLink?.contains("vimeo") == true) {
                        sessionStreamVideoType = SessionLiveStreamVideoType.VIMEO.toString()
                        sessionLiveStreamVideoType = agendaInfo?.streamRecordingLink.toString()
                    }
                    if (agendaInfo?.streamRecordingLink != null) {
                        val p = Pattern.compile(
                            "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                        )
                        val m = p.matcher(agendaInfo?.streamRecordingLink.orEmpty())
                        val youtube = if (m.find()) m.group() else ""
                        if (youtube.isNotEmpty()) {
                            sessionStreamVideoType = SessionLiveStreamVideoType.YOUTUBE.toString()
                            val ppp = Pattern.compile(
                                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|%2Fvideos%2F|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
                            )
                            val mmm = ppp.matcher(
                                (agendaInfo?.streamRecordingLink
                                    ?: "")
                            )
                            sessionLiveStreamVideoType = if (mmm.find()) mmm.group() else ""
                        }
                    }
                    if (agendaInfo?.streamTypeId != null) {
                        if (agendaInfo?.streamTypeId == 6) {
                            sessionStreamVideoType =
                                SessionLiveStreamVideoType.PRE_RECORD.toString()
                            sessionLiveStreamVideoType =
                                agendaInfo?.streamRecordingLink.toString()
                        }
                    }
                    val streamLink_ = agendaInfo?.streamRecordingLink
                        ?: ""

                    val matcher: Matcher = Pattern.compile(
                        "https://stream\\.mux\\.com/([A-z0-9])+\\.m3u8"
                    ).matcher(streamLink_)
                    val matcher2 = Pattern.compile(
                        "https://stream\\.mux\\.com/([A-z0-9])+/high\\.mp4"
                    ).matcher(streamLink_)

                    if (matcher.find() || matcher2.find()
                    ) {
                        sessionStreamVideoType = SessionLiveStreamVideoType.M3U8.toString()
                        sessionLiveStreamVideoType =
                            agendaInfo?.streamRecordingLink.toString()
                    }
                    if (agendaInfo?.playerMetaTypeId != null && agendaInfo?.playerMetaTypeId == "2") {
                        sessionStreamVideoType =
                            SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString()
                        sessionLiveStreamVideoType =
                            agendaInfo?.streamRecordingLink
                                ?: ""
                    }
                }

                // These extras go on every start: the host flag, the start and end times (each
                // defaulting to the text "0"), and the chat tagging status, which defaults to
                // false.
                val intent = Intent(requireActivity, SessionDetailActivity::class.java)
                intent.putExtra(
                    "IS_HOST", bIsHost
                )
                intent.putExtra(
                    "session_start_milli",
                    agendaInfo?.startTimeMilli ?: "0"
                )
                intent.putExtra(
                    "session_end_milli", agendaInfo?.endTimeMilli ?: "0"
                )
                intent.putExtra(
                    "SessionTagStatus", agendaInfo?.isChatTagging ?: false
                )

                // Adds the agenda id and item, the join or watch type, the given video type and
                // the id chosen above, then starts the detail screen. Only the branches that call
                // this add those extras.
                fun startSessionDetail(videoType: String) {
                    intent.putExtra("AgendaId", agendaId.toString())
                    intent.putExtra("AGENDA_ITEM_ITEM", agendaItem)
                    intent.putExtra("SESSION_TYPE", sessionStreamType)
                    intent.putExtra("SESSION_VIDEO_TYPE", videoType)
                    intent.putExtra("SESSION_VIDEO_ID", sessionLiveStreamVideoType)
                    startActivity(intent)
                }

                // joining a webinar keeps this sheet open
                var isWebinarJoined = false
                val isWatch = sessionStreamType == SessionType.WATCH.toString()
                // Routing is checked in this order. playerMetaTypeId "2" opens the iframe player.
                // The exception is a watch for which no type was found, which opens the link
                // itself instead.
                if (agendaInfo?.playerMetaTypeId != null && agendaInfo?.playerMetaTypeId == "2") {
                    if (isWatch) {
                        if (sessionStreamVideoType.isNotEmpty()) {
                            startSessionDetail(SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString())
                        } else {
                            openStreamLink(sessionLiveStreamVideoType)
                        }
                    } else {
                        startSessionDetail(SessionLiveStreamVideoType.VIDEO_META_IFRAME.toString())
                    }
                } else if (agendaInfo?.playerTypeId != null && agendaInfo?.playerTypeId == "1") {
                    if (agendaInfo?.isSelfHosted != null &&
                        (agendaInfo?.isSelfHosted == "1" || agendaInfo?.isSelfHosted == "2")
                    ) {
                        if (sessionStreamVideoType.isNotEmpty()) {
                            startSessionDetail(sessionStreamVideoType)
                        } else {
                            openStreamLink(sessionLiveStreamVideoType)
                        }
                    } else if (agendaInfo?.streamTypeId != null && agendaInfo?.streamTypeId == 6) {
                        startSessionDetail(sessionStreamVideoType)
                    } else if (isWatch) {
                        if (sessionStreamVideoType.isNotEmpty()) {
                            startSessionDetail(sessionStreamVideoType)
                        } else {
                            openStreamLink(sessionLiveStreamVideoType)
                        }
                    } else {
                        if (agendaInfo?.streamTypeId != null && agendaInfo?.streamTypeId == 5) {
                            joinWebinar(webinarId ?: "", false, true)
                        } else {
                            joinWebinar(webinarId ?: "", false, false)
                        }
                        isWebinarJoined = true
                    }
                } else if (agendaInfo?.playerTypeId != null &&
                    (agendaInfo?.playerTypeId == "2" || agendaInfo?.playerTypeId == "3")
                ) {
                    if (isWatch) {
                        if (sessionStreamVideoType.isNotEmpty()) {
                            startSessionDetail(sessionStreamVideoType)
                        } else {
                            openStreamLink(sessionLiveStreamVideoType)
                        }
                    } else {
                        startSessionDetail(SessionLiveStreamVideoType.EPITOME.toString())
                    }
                } else {
                    openStreamLink(sessionLiveStreamVideoType)
                }
                // The sheet closes after a screen start or a link open, but only while it is still
                // resumed.
                if (!isWebinarJoined && isResumed) {
                    dismiss()
                }
            }

            // Submits the comment text, trimmed, with the sheet's item id and type. Unlike the
            // comment sheet above, this branch does not dismiss the sheet itself.
            16 -> (target as BottomSheetFragment).run {
                submitComment(itemId, itemType, layoutBottomSheetBinding
                    .etComment.text.toString().trim())
            }

            // When the selected zone has neither a name nor a description, both are filled with
            // the device defaults before the callback receives it. A zone with either field set is
            // passed unchanged. The sheet is dismissed after the callback runs.
            17 -> (target as TimezoneBottomSheetFragment).let { sheet ->
                sheet.timezone.run {
                    if (name.isNullOrEmpty() && description.isNullOrEmpty()) {
                        name = AppUtils.defaultTimezoneName(sheet.requireContext())
                        description = AppUtils.defaultTimezoneDescription(sheet.requireContext())
                    }
                }
                sheet.timezoneCallback?.onTimezoneSelected(sheet.timezone)
                sheet.dismiss()
            }

            // Builds the other person's display name. First and Last give "First Last". A missing
            // first name gives " Last" with a leading space, and a missing last name gives just
            // the first.
            18 -> (target as MeetingDetailBottomSheetFragment).run {
                var name = ""
                if (!schedule?.targetUser?.firstName.isNullOrEmpty()) {
                    name = schedule?.targetUser?.firstName ?: ""
                }
                if (!schedule?.targetUser?.lastName.isNullOrEmpty()) {
                    name = "$name ${schedule?.targetUser?.lastName}"
                }
                // Stores the meeting's id, the schedule and the name on the sheet before sending
                // the request. With no schedule, the tap does nothing at all.
                schedule?.let { meeting ->
                    val activity = requireActivity()
                    meetingId = meeting.id
                    selectedSchedule = meeting
                    meetingTitle = name

                    if (MyUtils.isOnline(requireContext())) {
                        // Wraps the meeting id in a Request payload and asks the view model to
                        // join under the MEETING_JOIN key, passing the online state again.
                        val joinRequest = MeetingJoinRequest()
                        joinRequest.meetingId = meetingId
                        val payload = Payload(joinRequest)
                        val meetingRequest = Request(payload)
                        meetingJoinViewModel.joinMeeting(
                            MyUtils.isOnline(
                                requireContext()
                            ), meetingRequest, "MEETING_JOIN"
                        )

                        // isObserving on the sheet attaches the join observer once per sheet.
                        // Repeated taps send new requests but do not stack observers that would
                        // each handle the same state.
                        if (!isObserving) {
                            isObserving = true
                            meetingJoinViewModel.joinMeetingState.observe(
                                lifecycleOwner,
                                MeetingJoinObserver(this, activity)
                            )
                        }
                    } else {
                        // When offline, the only result is a three-second snackbar; no request is
                        // sent.
                        val noInternetText =
                            requireContext().getString(R.string.NO_INTERNET_CONNECTION)
                        AppUtils.showSnackbar(
                            activity,
                            noInternetText,
                            activity.window.decorView as ViewGroup,
                            3000
                        )
                    }
                }
            }

            // Opens the product image's link in whichever app handles ACTION_VIEW for that URI.
            19 -> (target as ProductImageFragment).run {
                val i = Intent(Intent.ACTION_VIEW).setData(Uri.parse(productImagesModel.link))
                startActivity(i)
            }

            // Switches the people list between edit and normal mode according to the switch. Both
            // modes reset isEditMode, the page number and the selected ids, then refilter the list
            // at the end.
            20 -> (target as PeopleListFragment).run {
                val peopleFragment = parentFragment as? PeopleFragment
                isEditMode = 0
                pageNumber = 0
                selectedUserIdList.clear()
                // Edit mode (switch on) sets attendeeType to YES and hides the name icons and the
                // parent PeopleFragment's filter bar.
                if (binding.switchEdit.isChecked) {
                    attendeeType = "YES"
                    binding.LLNamesEditIcon.visibility = View.GONE
                    binding.LLNamesIcon.visibility = View.GONE
                    peopleFragment?.setFilterBarHidden(true)
                    isUserSelectedInEdit = true
                } else {
                    // Normal mode sets attendeeType to NO and shows the icons and the filter bar
                    // again. Then, if the host activity has a state response, it narrows the icons
                    // using the PEOPLE tab's subsections.
                    attendeeType = "NO"
                    binding.LLNamesEditIcon.visibility = View.VISIBLE
                    binding.LLNamesIcon.visibility = View.VISIBLE
                    peopleFragment?.setFilterBarHidden(false)
                    isUserSelectedInEdit = false
                    if (requireActivity() is HostActivity) {
                        (requireActivity() as HostActivity).stateCallResponse?.let { response ->
                            val eventSubsections = response.webTab?.firstOrNull {
                                it?.eventSectionMetaName == "PEOPLE"
                            }?.eventSubsections
                            if (!eventSubsections.isNullOrEmpty()) {
                                // The icons depend on the ATTENDEES subsection that is split into
                                // tabs (segregateProfileIntoTabs "1"), and they stay only when it
                                // has a showProfile value. The attendee session given to the
                                // fragment is the first ATTENDEES subsection of any kind. With no
                                // subsections, the icons stay visible.
                                val attendeeSession = eventSubsections.firstOrNull { item ->
                                    item.eventSubectionMetaName == "ATTENDEES" &&
                                        item.segregateProfileIntoTabs == "1"
                                }
                                setPeopleAttendeeSession(eventSubsections.firstOrNull { item ->
                                    item.eventSubectionMetaName == "ATTENDEES"
                                })
                                if (!attendeeSession?.showProfile.isNullOrEmpty()) {
                                    binding.LLNamesEditIcon.visibility = View.VISIBLE
                                    binding.LLNamesIcon.visibility = View.VISIBLE
                                } else {
                                    binding.LLNamesEditIcon.visibility = View.GONE
                                    binding.LLNamesIcon.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
                filterResponseList(false)
            }

            // Hides appCompatTextView2 and adds one more option row to linAddPoll; each tap adds
            // another.
            21 -> (target as PollFormFragment).run {
                binding.appCompatTextView2.visibility = View.GONE
                // append another option view to the poll container
                val optionView = onCreateComponent(binding.linAddPoll)
                binding.linAddPoll.addView(optionView)
            }

            22 -> (target as ScheduleMeetingFragment).run {

                var date = ""
                var hour = ""
                var minute = ""
                var hourOfDay = ""
                // A non-empty duration is split by index, so it must have three space-separated
                // parts with a colon in the second. For "D 10:30 AM" this gives date D, hour 10,
                // minute 30 and AM. An empty duration passes four empty strings to the picker.
                if (binding.etDuration.text.toString().isNotEmpty()) {
                    date =
                        binding.etDuration.text.toString().split(" ")[0]
                    hour =
                        binding.etDuration.text.toString().split(" ")[1].split(":")[0]
                    minute =
                        binding.etDuration.text.toString().split(" ")[1].split(":")[1]
                    hourOfDay =
                        binding.etDuration.text.toString().split(" ")[2]
                }

                // open time picker dialog
                val durationTime =
                    DateTimePickerFragment.newInstance(
                        ScheduleMeetingFragment::class.simpleName.toString(),
                        "end date", date, hour, minute, hourOfDay,
                        startTime.toLong(), endTime.toLong()
                    )
                // startTime and endTime are parsed with toLong, so both must hold whole numbers.
                // The picker opens in this fragment's child fragment manager.
                durationTime.show(childFragmentManager, DateTimePickerFragment.TAG)

                // The field is turned off for 200 ms after the picker opens, so a quick second tap
                // cannot open another picker.
                binding.etDuration.isEnabled = false
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        binding.etDuration.isEnabled = true
                    }, 200
                )
            }
            23 -> openGifPicker()
            24 -> showContestLikes()
            25 -> resumeContestVideo()
            26 -> clearContestAttachment()
            // Plays slide_down on the panel's content view and hands the binding to a
            // SlideDownAnimationListener. Setting the listener right after startAnimation, in the
            // same main-thread pass, still comes before the first animated frame. A null binding
            // does nothing.
            27 -> (target as SlidePanelFragment).binding?.let { binding ->
                val slideDown = AnimationUtils.loadAnimation(
                    binding.context, R.anim.slide_down
                )
                binding.contentView.startAnimation(slideDown)
                slideDown.setAnimationListener(
                    SlideDownAnimationListener(
                        binding,
                    )
                )
            }

            // Moves the shown month forward by one and redraws. Calendar.add carries into the
            // year, so December becomes January of the next year.
            28 -> (target as CalendarView).run {
                calendar.add(Calendar.MONTH, 1)
                updateCalendar()
            }
        }
    }

    /**
     * Kotlin picks the constructor by the argument's static type, and that sets the mode. A new
     * screen needs both a constructor here and a branch in onClick with the same number.
     */
    constructor(target: HostActivity) : this(
        2,
        target
    )

    constructor(viewPager: ViewPager) : this(
        3,
        viewPager
    )

    constructor(target: ContestNavigationActivity) : this(
        4,
        target
    )

    constructor(target: FullVideoActivity) : this(5, target)

    constructor(target: WelcomeVideoActivity) : this(
        6,
        target
    )

    constructor(target: ProductVideoActivity) : this(7, target)

    constructor(target: ChangePasswordActivity) : this(
        8,
        target
    )

    constructor(target: MainActivity) : this(9, target)

    constructor(target: MediaOptionsAdapter) : this(10, target)

    constructor(target: ContestTypePopup) : this(11, target)

    constructor(target: CommentBottomSheetFragment) : this(12, target)

    constructor(target: FadingBottomSheetFragment) : this(13, target)

    constructor(target: MeetingInviteFragment) : this(14, target)

    constructor(target: SessionBottomSheetFragment) : this(15, target)

    constructor(target: BottomSheetFragment) : this(16, target)

    constructor(target: TimezoneBottomSheetFragment) : this(17, target)

    constructor(target: MeetingDetailBottomSheetFragment) : this(18, target)

    constructor(target: ProductImageFragment) : this(19, target)

    constructor(target: PeopleListFragment) : this(20, target)

    constructor(target: PollFormFragment) : this(21, target)

    constructor(target: ScheduleMeetingFragment) : this(22, target)

    constructor(target: GifCommentFragment) : this(23, target)

    constructor(target: ContestDetailFragment) : this(24, target)

    constructor(target: ContestVideoFragment) : this(25, target)

    constructor(target: PostContestFragment) : this(26, target)

    constructor(target: SlidePanelFragment) : this(27, target)

    constructor(target: CalendarView) : this(28, target)
}
