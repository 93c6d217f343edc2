/*
 * A single LiveData observer that routes each emitted value to one of many fragments and picks the
 * handling with an integer kind fixed at construction. Each constructor stores its fragment in
 * target and a matching kind. onChanged switches on kind, casts target back to that fragment's
 * concrete type and casts the payload to the type the branch expects, such as Error,
 * CommonResponse, BriefcaseFileResponse or WebSettings. Branches show errors or snackbars through
 * AppUtils, rebuild fragment lists and views, or navigate. The kind and target pair is the only
 * state, and it must stay consistent with the payload the observed LiveData emits, since a
 * mismatched type makes a cast throw.
 */
package app.observers

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import app.callbacks.HostActivity
import app.attr.BoothProfileFragment
import app.callbacks.ErrorMessageExtractor
import app.clip.ViewFactory
import app.utils.AppUtils
import app.bravano.filter.ExhibitorListFragment
import app.onboarding.BriefcaseFragment
import app.onboarding.ProfileEditFragment
import app.onboarding.SocialLinkWatcher
import app.onboarding.NotesFragment
import app.onboarding.listeners.FocusListener
import app.bravano.filter.ExhibitorFilterFragment
import com.torritra.agchemsummit2022.R
import com.torritra.common.AppFragmentState
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.exhibitorcentral.ExhibitorResponse
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BriefcaseFileDownloadResponse
import com.torritra.models.profile.BriefcaseFileResponse
import com.torritra.models.profile.WebSettings
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import com.torritra.models.virtualBooth.ProductFilesModel
import com.torritra.models.virtualBooth.ProductImagesModel
import com.torritra.models.virtualBooth.ProductVideoModel
import com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import org.json.JSONArray
import org.json.JSONException
import java.util.Locale

/**
 * Observes Any? so one class can serve payloads of unrelated types; each branch of onChanged
 * narrows the value itself.
 */
class ResponseObserver : Observer<Any?> {

    /**
     * The fragment this observer reports to. Every constructor assigns it, so it is set before
     * onChanged can run; its runtime type must match the cast in the branch chosen by kind.
     */
    private lateinit var target : Any
    /**
     * Selects the branch in onChanged. Constructors assign 0 to 20, each value to exactly one
     * fragment type. A new fragment needs an unused value, a constructor and a branch; any value
     * without a numbered branch reaches showResponseError, which assumes an
     * ExhibitorFilterFragment.
     */
    private var kind = 0

    /**
     * Kind 0 only reports errors: a null payload means nothing to show.
     */
    constructor(b: BoothProfileFragment) {
        kind = 0
        target = b
    }
    constructor(b: ProductFragment) {
        kind = 1
        target = b
    }
    constructor(b: ProductImagesFragment) {
        kind = 2
        target = b
    }
    constructor(b: ProductVideosFragment) {
        kind = 3
        target = b
    }

    constructor(b: ExhibitorDetailFragment) {
        kind = 4
        target = b
    }

    constructor(b: app.main.ExhibitorDescFragment) {
        kind = 5
        target = b
    }

    constructor(b: app.chat.HostFragment) {
        kind = 6
        target = b
    }

    /**
     * Constructors are not in numeric order; only the uniqueness of each kind matters to the
     * dispatch.
     */
    constructor(b: app.onboarding.WebSettingsFragment) {
        kind = 14
        target = b
    }

    constructor(b: app.onboarding.BoothBookmarkFragment) {
        kind = 7
        target = b
    }

    constructor(b: app.onboarding.PeopleBookmarkFragment) {
        kind = 8
        target = b
    }

    constructor(b: app.onboarding.GdprFragment) {
        kind = 15
        target = b
    }

    constructor(b: app.onboarding.ChatMeetingOptOutFragment) {
        kind = 16
        target = b
    }

    constructor(b: ProfileEditFragment) {
        kind = 13
        target = b
    }

    constructor(b: app.onboarding.ProfileSettingFragment) {
        kind = 17
        target = b
    }

    constructor(b: app.onboarding.IndustryFragment) {
        kind = 10
        target = b
    }
    constructor(b: app.onboarding.BriefcaseDownloadFragment) {
        kind = 18
        target = b
    }
    constructor(b: app.onboarding.ProfileFieldFragment) {
        kind = 11
        target = b
    }

    constructor(b: BriefcaseFragment) {
        kind = 9
        target = b
    }
    constructor(b: NotesFragment) {
        kind = 12
        target = b
    }
    constructor(b: ExhibitorListFragment) {
        kind = 19
        target = b
    }
    /**
     * Kind 20 has no numbered branch in onChanged and is handled by the else case.
     */
    constructor(b: ExhibitorFilterFragment) {
        kind = 20
        target = b
    }

    /**
     * Called on the main thread with each value the observed LiveData emits; the branch is chosen
     * by kind, not by the runtime type of t.
     */
    override fun onChanged(t: Any?) {
        // Only branch 16 assigns message, using it as the snackbar text.
        var message = ""
        when (kind) {
            0 -> {
                val b = target as BoothProfileFragment
                // The nullable cast lets a null emission through as "no error"; a non-null value
                // of another type would throw ClassCastException.
                val error = t as Error?
                if (error != null) {
                    // The empty third argument gives showError no extra message text.
                    AppUtils.showError(b.requireActivity(), error, "")
                }
            }
            1 -> {
                val b = target as ProductFragment
                val error = t as Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error, "")
                }
            }
            2 -> {
                val b = target as ProductImagesFragment
                // A non-null cast: a null emission makes this branch throw, so the source is
                // expected to always emit a CommonResponse here.
                val commonResponse = t as CommonResponse<*>
                if (commonResponse.error == null) {
                    // A missing data payload is replaced with an empty ExhibitorResponse, so the
                    // productImages read below never needs a null check on the response itself.
                    var exhibitorResponse = commonResponse.success?.data as ExhibitorResponse?
                    if (exhibitorResponse == null)
                        exhibitorResponse = ExhibitorResponse()
                    b.exhibitorResponse = exhibitorResponse
                    // productImages holds a JSON array as a string. When it is null or empty,
                    // imageList and the views stay as they were.
                    if (!b.exhibitorResponse.productImages.isNullOrEmpty()) {
                        // Compared with the fragment's lastProductImages, so an unchanged string
                        // does not trigger a re-parse and a redraw.
                        if (b.exhibitorResponse.productImages != b.lastProductImages) {
                            // Cleared before parsing so the list mirrors only the new array. If
                            // parsing fails part way, the entries added before the failure stay in
                            // the list.
                            b.imageList.clear()
                            try {
                                // Each element must be a JSON object; a non-object makes
                                // getJSONObject throw, which lands in the catch below.
                                val imagesArray = JSONArray(b.exhibitorResponse.productImages)
                                for (i in 0 until imagesArray.length()) {
                                    val image = ProductImagesModel()
                                    val jsonObject = imagesArray.getJSONObject(i)

                                    // Each key is copied only when present, so absent keys keep
                                    // the model's defaults. For example, [{"title":"A"}] yields
                                    // one image with only title set, and showImages is then
                                    // called.
                                    if (jsonObject.has("img_file_name"))
                                        image.img_file_name = jsonObject.getString("img_file_name")

                                    if (jsonObject.has("title"))
                                        image.title = jsonObject.getString("title")

                                    if (jsonObject.has("id"))
                                        // getInt throws JSONException when "id" cannot be read as
                                        // a number, which aborts the rest of the loop.
                                        image.id = jsonObject.getInt("id")

                                    if (jsonObject.has("link"))
                                        image.link = jsonObject.getString("link")

                                    if (jsonObject.has("button_label"))
                                        image.button_label = jsonObject.getString("button_label")

                                    if (jsonObject.has("description"))
                                        image.description = jsonObject.getString("description")

                                    b.imageList.add(image)
                                }
                                // A valid but empty array such as "[]" takes the else path and
                                // shows the empty-state layout with the product placeholder image.
                                if (b.imageList.isNotEmpty()) {
                                    b.showImages(b.requireActivity())
                                } else {
                                    b.binding.emptyLayout.visibility = View.VISIBLE
                                    b.binding.imageLayout.visibility = View.GONE
                                    b.binding.emptyImage.setImageDrawable(
                                        b.resources.getDrawable(
                                            R.drawable.ic_empty_ec_product,
                                            b.requireActivity().theme
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                // A parse failure is only logged; no error is shown and the
                                // layouts keep their earlier visibility.
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    // On failure the error's own message is passed as the text argument.
                    AppUtils.showError(
                        b.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }
            // Mirrors kind 2 for videos: the same null fallback, unchanged-string check against
            // lastProductVideos, key-by-key copy and empty-state switch.
            3 -> {
                val b = target as ProductVideosFragment
                val commonResponse = t as CommonResponse<*>
                if (commonResponse.error == null) {
                    // Missing data becomes an empty ExhibitorResponse, as in kind 2.
                    var exhibitorResponse = commonResponse.success?.data as ExhibitorResponse?
                    if (exhibitorResponse == null)
                        exhibitorResponse = ExhibitorResponse()
                    b.exhibitorResponse = exhibitorResponse
                    if (!b.exhibitorResponse.productVideos.isNullOrEmpty()) {
                        // An identical videos string skips the rebuild, leaving videoList and the
                        // views untouched.
                        if (b.exhibitorResponse.productVideos != b.lastProductVideos) {
                            // Cleared first so videoList reflects only this emission's array.
                            b.videoList.clear()
                            try {
                                val videosArray = JSONArray(b.exhibitorResponse.productVideos)
                                for (i in 0 until videosArray.length()) {
                                    val video = ProductVideoModel()
                                    val jsonObject = videosArray.getJSONObject(i)

                                    if (jsonObject.has("caption"))
                                        video.caption = jsonObject.getString("caption")

                                    if (jsonObject.has("link"))
                                        video.link = jsonObject.getString("link")

                                    // The has-checks leave missing fields at their defaults, so a
                                    // video element can carry link, youtube_link or both.
                                    if (jsonObject.has("youtube_link"))
                                        video.youtube_link = jsonObject.getString("youtube_link")

                                    if (jsonObject.has("type"))
                                        video.type = jsonObject.getString("type")

                                    if (jsonObject.has("thumb"))
                                        video.thumb = jsonObject.getString("thumb")

                                    b.videoList.add(video)
                                }
                                // Videos found: showVideos draws them; an empty array shows the
                                // video placeholder instead.
                                if (b.videoList.isNotEmpty()) {
                                    b.showVideos(b.requireActivity())
                                } else {
                                    b.binding.emptyLayout.visibility = View.VISIBLE
                                    b.binding.videoLayout.visibility = View.GONE
                                    // The placeholder is themed with activityToPass rather than
                                    // requireActivity, unlike the images branch.
                                    b.binding.emptyImage.setImageDrawable(
                                        b.resources.getDrawable(
                                            R.drawable.ic_empty_ec_video,
                                            b.activityToPass.theme
                                        )
                                    )
                                }
                            } catch (e: JSONException) {
                                // A malformed videos string is only logged, with no message to the
                                // user.
                                e.printStackTrace()
                            }
                        }
                    }
                } else {
                    AppUtils.showError(
                        b.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }
            // On success this navigates back to exhibitor central; on failure it shows the error.
            4 -> {
                val b = target as ExhibitorDetailFragment
                val commonResponse = t as CommonResponse<*>
                if (commonResponse.error == null) {
                    val bundle = Bundle()
                    // The bundle carries EC_NAVIGATION_PAGE as 1 to the destination.
                    bundle.putInt("EC_NAVIGATION_PAGE", 1)
                    // The host must be an ExhibitorCentralActivity or this cast throws; a null
                    // fragmentHost makes the safe call skip navigation without an error.
                    val appointments : ExhibitorCentralActivity = b.requireActivity() as ExhibitorCentralActivity
                    appointments.fragmentHost?.navigate(
                        AppFragmentState.EXHIBITOR_CENTRAL,
                        bundle,
                        false
                    )
                } else {
                    AppUtils.showError(
                        b.requireActivity(),
                        commonResponse.error,
                        commonResponse.error.message.toString()
                    )
                }
            }
            5 -> {
                val b = target as app.main.ExhibitorDescFragment
                val error = t as Error?
                if (error != null) {
                    // Same as the other error-only kinds, but with an extra false argument to
                    // showError.
                    AppUtils.showError(b.requireActivity(), error, "",false)
                }
            }
            // The loader is hidden before the null check, so it is cleared for every emission,
            // whether or not an error arrived.
            6 -> {
                val b = target as app.chat.HostFragment
                val error = t as Error?
                if (b.requireActivity() is HostActivity) {
                    (b.requireActivity() as HostActivity).hideLoader()
                }
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error, "")
                }
            }
            // Stops the shimmer placeholder and the pull-to-refresh spinner for every emission,
            // then shows an error if one is present.
            7 -> {
                val b = target as app.onboarding.BoothBookmarkFragment
                val error = t as Error?
                b.binding.rvBookmarks.hideShimmerAdapter()
                b.binding.swipeRefreshLayout.isRefreshing = false
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error, "")
                }
            }
            8 -> {
                val b = target as app.onboarding.PeopleBookmarkFragment
                // Nullable cast: a null response passes the error check below and is then stopped
                // by the success check.
                val commonResponse = t as CommonResponse<*>?
                if (commonResponse?.error == null) {
                    if (commonResponse?.success != null) {
                        // type selects which list to update; any value other than "ATTENDEE" or
                        // "SPEAKER" leaves both lists unchanged.
                        if (b.type == "ATTENDEE") {
                            // Only a match is removed.
                            var index = -1
                            // Attendee ids are compared directly with moduleId; only the first
                            // match is recorded, because the loop breaks on it.
                            for ((i, item) in b.attendees.withIndex()) {
                                if (item?.id == (commonResponse?.success?.data as ExhibitorRemoveBookmarkResponse?)?.moduleId) {
                                    index = i
                                    break
                                }
                            }
                            // index stays -1 when nothing matches, so nothing is removed, but the
                            // count is still refreshed below.
                            if (index >= 0) {
                                b.attendees.removeAt(index)
                                // notifyItemRemoved uses the same position just removed, so the
                                // adapter animates only that row instead of rebinding the whole
                                // list.
                                b.binding.rvBookmarks.adapter?.notifyItemRemoved(index)
                            }
                            b.refreshCount()
                        } else if (b.type == "SPEAKER") {
                            // Only a match is removed.
                            var index = -1
                            for ((i, item) in b.speakers.withIndex()) {
                                // speakerId is converted to text before comparing, so a speakerId
                                // of 42 matches a moduleId of "42".
                                if (item?.speakerId.toString() == (commonResponse?.success?.data as ExhibitorRemoveBookmarkResponse?)?.moduleId) {
                                    index = i
                                    break
                                }
                            }
                            if (index >= 0) {
                                b.speakers.removeAt(index)
                                b.binding.rvBookmarks.adapter?.notifyItemRemoved(index)
                            }
                            // Refreshes the speaker count whether or not a row was removed.
                            b.refreshSpeakerCount()
                        }
                    }
                }
            }
            // Handles one page of briefcase files: it ends the loading state, updates paging,
            // merges the rows and switches between the list and the empty screen.
            9 -> {
                val b = target as BriefcaseFragment
                val response = t as BriefcaseFileResponse?

                b.binding.list.hideShimmerAdapter()
                // Spinner and loading flag are reset before anything else, so a null or empty
                // response still ends the loading state.
                b.binding.refresh.isRefreshing = false
                b.isLoading = false

                // A missing response or page count counts as 0 pages, which stops further paging.
                // For example, pageNumber 2 with totalPages 3 keeps hasMore as it was, while
                // pageNumber 3 sets it to false.
                val total = response?.totalPages ?: 0
                if (b.pageNumber >= total) {
                    b.hasMore = false
                }

                // Page 0 replaces the list; later pages append to it.
                if (b.pageNumber == 0) {
                    b.files.clear()
                }

                // Every entry becomes a ProductFilesModel, with an empty string as the second
                // argument and type and typeName passed by name.
                response?.list?.forEach {
                    b.files.add(
                        ProductFilesModel(
                            it?.filename,
                            "",
                            it?.realFilename,
                            it?.typeId,
                            it?.briefcaseType,
                            it?.isHidden,
                            it?.isActive,
                            type = it?.type,
                            typeName = it?.typeName
                        )
                    )
                }
                // One full refresh after all appends, rather than one notification per row.
                b.binding.list.adapter?.notifyDataSetChanged()

                // The empty-screen texts and image are set on every emission, even when the list
                // is shown.
                val text = b.getString(R.string.EMPTY_FILES_TEXT)
                b.binding.emptyScreen.emptyImage.setImageResource(R.drawable.ic_no_files)
                b.binding.emptyScreen.emptyTitle.text = text
                b.binding.emptyScreen.emptyMessage.text = ""

                // Visibility depends on the merged list, so an empty later page still shows the
                // rows that are already loaded.
                if (b.files.isEmpty()) {
                    b.binding.emptyLayout.visibility = View.VISIBLE
                    b.binding.list.visibility = View.GONE
                } else {
                    b.binding.emptyLayout.visibility = View.GONE
                    b.binding.list.visibility = View.VISIBLE
                }
            }
            10 -> {
                val b = target as app.onboarding.IndustryFragment
                // Non-null cast: a null emission makes this branch throw.
                val commonResponse = t as CommonResponse<*>
                // The page is shown for both success and error.
                b.binding.page.visibility = View.VISIBLE
                if (commonResponse.error == null) {
                    // A successful response with no data leaves profileSettings null, and the
                    // industry selections are then left as they are.
                    b.profileSettings = commonResponse.success?.data as ProfileSettingResponse?
                    if (b.profileSettings != null) {
                        b.industries
                            .forEach {
                                if (it != null) {
                                    // contains returns Boolean?, so selected becomes null when
                                    // intrests is null. For example, intrests ["Seeds"] marks the
                                    // industry named "Seeds" as true and every other industry as
                                    // false.
                                    it.selected =
                                        b.profileSettings?.intrests?.contains(it.name)
                                }
                            }
                        // One refresh after all flags are updated.
                        b.binding.industryList.adapter?.notifyDataSetChanged()
                    }
                } else {
                    AppUtils.showError(
                        b.requireActivity(),
                        commonResponse.error,
                        ""
                    )
                }
            }
            // Error-only kind: a null payload means success.
            11 -> {
                val b = target as app.onboarding.ProfileFieldFragment
                val error = t as Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error, "")
                }
            }
            12 -> {
                val b = target as NotesFragment
                val commonResponse = t as CommonResponse<*>

                // On failure nothing is shown in this branch.
                if (commonResponse.error == null) {
                    // The group must have a checked button here, because its text is passed on
                    // below.
                    val resId: Int = b.binding.radioGrpSelection.checkedRadioButtonId
                    val radioBtn: RadioButton = b.binding.radioGrpSelection.findViewById(resId)
                    if (commonResponse.success != null) {
                        // The server's success message, when present, is shown for 3000 ms over
                        // the window's decor view.
                        if (commonResponse.success?.message != null) {
                            commonResponse.success?.message?.let {
                                AppUtils.showSnackbar(
                                        b.requireActivity(),
                                        it,
                                        b.requireActivity().window.decorView as ViewGroup,
                                        3000
                                )
                            }
                        }
                    }
                    // Called with the currently checked note type and true, after the snackbar is
                    // queued.
                    b.onNoteTypeSelected(radioBtn.text.toString(), true)
                }
            }
            13 -> {
                val b = target as ProfileEditFragment
                val error = t as Error?
                if (b.activity is HostActivity) {
                    (b.activity as HostActivity).hideLoader()
                }
                AppUtils.showError(b.requireActivity(), error, "")
            }
            14 -> {
                val b = target as app.onboarding.WebSettingsFragment
                val webSettings = t as WebSettings?
                AppUtils.showSnackbar(
                    b.requireActivity(),
                    b.getString(R.string.UPDATED_SUCCESSFULY_MSG),
                    b.requireActivity().window.decorView as ViewGroup,
                    3000
                )
            }
            // Sets up the GDPR screen from WebSettings: which opt-out switches and legal rows
            // appear, the stored legal links and the checked states.
            15 -> {
                val b = target as app.onboarding.GdprFragment
                val webSettings = t as WebSettings?

                if (webSettings?.gdpr == null) {
                    b.binding.optOutGroup.visibility = View.GONE
                    b.binding.optOutLayout.visibility = View.GONE
                    b.binding.legalGroup.visibility = View.GONE
                    b.binding.legalLayout.visibility = View.GONE
                    b.binding.optOutTitle.visibility = View.VISIBLE
                } else {
                    val gdprData = webSettings.gdpr
                    // Legal rows show only when isShowLegal is present and equals the fragment's
                    // legalFlag; a null flag hides them.
                    if (gdprData?.isShowLegal == null || gdprData.isShowLegal!! != b.legalFlag) {
                        b.binding.legalGroup.visibility = View.GONE
                        b.binding.legalLayout.visibility = View.GONE
                    } else {
                        b.binding.legalGroup.visibility = View.VISIBLE
                        b.binding.legalLayout.visibility = View.VISIBLE
                    }
                    b.binding.optOutTitle.visibility = View.VISIBLE
                    // Each opt-out switch and its label appear only for a flag of exactly 1; 0 or
                    // null hides them.
                    b.binding.optOutChat.visibility =
                        if (gdprData?.isOptOutChat == 1) View.VISIBLE else View.GONE
                    b.binding.optOutMeeting.visibility =
                        if (gdprData?.isOptOutMeeting == 1) View.VISIBLE else View.GONE
                    b.binding.meetingLabel.visibility =
                        if (gdprData?.isOptOutMeeting == 1) View.VISIBLE else View.GONE
                    b.binding.optOutAttendee.visibility =
                        if (gdprData?.isOptOutAttendee == 1) View.VISIBLE else View.GONE
                    b.binding.attendeeLabel.visibility =
                        if (gdprData?.isOptOutAttendee == 1) View.VISIBLE else View.GONE

                    // Reads the visibilities just set above, so it must come after them: with all
                    // three switches gone, the whole opt-out group is hidden.
                    if (b.binding.optOutChat.visibility == View.GONE && b.binding.optOutMeeting.visibility == View.GONE && b.binding.optOutAttendee.visibility == View.GONE) {
                        b.binding.optOutGroup.visibility = View.GONE
                        b.binding.optOutLayout.visibility = View.GONE
                    } else {
                        b.binding.optOutGroup.visibility = View.VISIBLE
                        b.binding.optOutLayout.visibility = View.VISIBLE
                    }
                }

                // A missing link is stored as "" so the emptiness checks below decide visibility.
                b.privacyLink =
                    if (webSettings?.gdpr?.privacyPolicy?.link != null) webSettings.gdpr?.privacyPolicy?.link!! else ""
                b.termsLink =
                    if (webSettings?.gdpr?.termsAndConditions?.link != null) webSettings.gdpr?.termsAndConditions?.link!! else ""
                // Either empty link hides the shared termsGroup plus that link's own label. For
                // example, a terms link with no privacy link hides termsGroup and privacyLabel.
                if (b.termsLink.isEmpty()) {
                    b.binding.termsGroup.visibility = View.GONE
                    b.binding.termsLabel.visibility = View.GONE
                }
                if (b.privacyLink.isEmpty()) {
                    b.binding.termsGroup.visibility = View.GONE
                    b.binding.privacyLabel.visibility = View.GONE
                }

                // With both links empty, the legal section is hidden even if isShowLegal made it
                // visible above.
                if (b.termsLink.isEmpty() && b.privacyLink.isEmpty()) {
                    b.binding.legalGroup.visibility = View.GONE
                    b.binding.legalLayout.visibility = View.GONE
                }

                // Only the exact string "YES" checks a switch; any other value, or null settings,
                // leaves it unchecked.
                b.binding.optOutAttendee.isChecked = webSettings?.isOptOutAttendee == "YES"
                b.binding.optOutChat.isChecked = webSettings?.isOptOutChat == "YES"
                b.binding.optOutMeeting.isChecked = webSettings?.isOptOutMeeting == "YES"
            }
            16 -> {
                val b = target as app.onboarding.ChatMeetingOptOutFragment
                // A null response passes through the safe calls, giving null settings and an empty
                // message.
                val response = t as CommonResponse<*>?
                val webSettings = response?.success?.data as WebSettings?
                b.setProgress(webSettings?.progressButton, false)
                // The snackbar is shown even when message is empty.
                message = response?.success?.message ?: ""
                AppUtils.showSnackbar(
                        b.requireActivity(),
                        message,
                        b.requireActivity().window.decorView as ViewGroup,
                        3000
                )
            }
            17 -> {
                val b = target as app.onboarding.ProfileSettingFragment
                // Builds the social-link editors from the profile settings; a null emission makes
                // this cast throw.
                val commonResponse = t as CommonResponse<*>
                // The progress bar is made visible on both success and error.
                b.binding.progressBar.visibility = View.VISIBLE
                if (commonResponse.error == null) {
                    b.profileSettings = commonResponse.success?.data as ProfileSettingResponse?
                    val profileFields = b.profileSettings?.userProfileFields
                    if (!profileFields.isNullOrEmpty()) {
                        for (userProfile in profileFields) {
                            // Only fields whose isShow equals YES, ignoring case, that also have a
                            // fieldTypeId containing "7" get an editor; fieldTypeId must be
                            // non-null for them.
                            if (userProfile?.isShow.equals(
                                    OnBoardingActivity.valueMatch.YES.toString(),
                                    true
                                )
                            ) {
                                if (userProfile?.isShow.equals(
                                        OnBoardingActivity.valueMatch.YES.toString(),
                                        true
                                    ) && userProfile?.fieldTypeId!!.contains("7")
                                ) {
                                    // defaultFieldId "13" through "17" each pick a specific icon
                                    // drawable; any other value, or null, uses ic_web_social.
                                    val social_link = when {
                                        userProfile?.defaultFieldId.equals(
                                            "13",
                                            true
                                        ) -> {
                                            R.drawable.ic_vb_facebook
                                        }
                                        userProfile?.defaultFieldId.equals(
                                            "14",
                                            true
                                        ) -> {
                                            R.drawable.ic_vb_linkdin
                                        }
                                        userProfile?.defaultFieldId.equals(
                                            "15",
                                            true
                                        ) -> {
                                            R.drawable.ic_vb_twitter
                                        }
                                        userProfile?.defaultFieldId.equals(
                                            "16",
                                            true
                                        ) -> {
                                            R.drawable.ic_vb_instagram
                                        }
                                        userProfile?.defaultFieldId.equals(
                                            "17",
                                            true
                                        ) -> {
                                            R.drawable.ic_social_youtube
                                        }
                                        else -> {
                                            R.drawable.ic_web_social
                                        }
                                    }

                                    // The label uses the translation for the app language when one
                                    // exists. For example, lang "fr" with fieldNameLang
                                    // {"fr":"Site"} gives "Site"; with no "fr" key it falls back
                                    // to fieldName, then to "".
                                    val lang = AppUtils.getLanguage(b.requireContext())
                                    val social: String = if (lang.isNotEmpty()) {
                                        userProfile?.fieldNameLang?.get(lang)
                                                ?: userProfile?.fieldName ?: ""
                                    } else {
                                        userProfile?.fieldName ?: ""
                                    }

                                    // The editor is created with the value as it stands before the
                                    // default-field lookup below; setText afterwards replaces that
                                    // text.
                                    val editText = ViewFactory.createEditText(
                                        b.requireContext(),
                                        social_link,
                                        0,
                                        0,
                                        userProfile?.fieldValue.toString(),
                                        social,
                                        1,
                                        true,
                                        true,
                                        10f,
                                        100f
                                    )

                                    // Error text is the localized prefix formatted with the
                                    // untranslated fieldName.
                                    val staticText = b.getString(
                                        R.string.EDIT_PROFILE_ERROR_PREFIX,
                                        userProfile?.fieldName
                                    )
                                    val errorLabel = ViewFactory.createTextView(
                                        b.requireContext(),
                                        staticText, R.color.color_ef574c, 0f
                                    )
                                    // Default fields take their value from the matching URL in
                                    // profileSettings, chosen by a substring of the lowercased
                                    // name; the first matching check wins. Locale.ROOT keeps the
                                    // lowercasing the same on every device locale.
                                    if (userProfile?.isDefault == "YES") {
                                        if (userProfile.fieldName?.lowercase(Locale.ROOT)
                                                ?.contains("facebook") == true
                                        ) {
                                            // The value is written back into the model before
                                            // setText, so the field and the editor start out the
                                            // same.
                                            userProfile.fieldValue =
                                                b.profileSettings?.facebookUrl
                                        } else if (userProfile.fieldName?.lowercase(Locale.ROOT)
                                                ?.contains("linkedin") == true
                                        ) {
                                            userProfile.fieldValue =
                                                b.profileSettings?.linkdinUrl
                                        } else if (userProfile.fieldName?.lowercase(Locale.ROOT)
                                                ?.contains("twitter") == true
                                        ) {
                                            userProfile.fieldValue =
                                                b.profileSettings?.twitterUrl
                                        } else if (userProfile.fieldName?.lowercase(Locale.ROOT)
                                                ?.contains("instagram") == true
                                        ) {
                                            userProfile.fieldValue =
                                                b.profileSettings?.instagramLink
                                        } else if (userProfile.fieldName?.lowercase(Locale.ROOT)
                                                ?.contains("website") == true
                                        ) {
                                            userProfile.fieldValue = b.profileSettings?.website
                                        }
                                        editText.setText(
                                            userProfile.fieldValue ?: ""
                                        )
                                    } else {
                                        editText.setText(
                                            userProfile?.fieldValue ?: ""
                                        )
                                    }

                                    // The error label is added right after its editor, so it sits
                                    // beneath it in the container.
                                    b.binding.fieldContainer.addView(editText)
                                    b.binding.fieldContainer.addView(errorLabel)
                                    // Hidden at first and stored on the model as errorView, so
                                    // other code holding the field can toggle it.
                                    errorLabel.visibility = View.GONE
                                    userProfile?.errorView = errorLabel
                                    // The watcher is attached after setText, so filling in the
                                    // initial value does not trigger it.
                                    editText.addTextChangedListener(
                                        SocialLinkWatcher(
                                            userProfile,
                                            b,
                                            errorLabel
                                        )
                                    )
                                    // A focus listener is attached only when properties has a
                                    // length.
                                    if (userProfile?.properties?.length != null) {
                                        editText.onFocusChangeListener =
                                            FocusListener(
                                                userProfile,
                                                editText,
                                                b,
                                                errorLabel
                                            )
                                    }
                                }
                            }
                        }
                    }
                } else {
                    AppUtils.showError(b.requireActivity(), commonResponse.error, "")
                }
            }
            18 -> {
                val b = target as app.onboarding.BriefcaseDownloadFragment
                // Opens the downloaded file only when both the response and its file are non-null;
                // otherwise it does nothing.
                val response = t as BriefcaseFileDownloadResponse?
                if (response != null) {
                    if (response.file != null) {
                        AppUtils.openFile(b.requireActivity(), response.file!!)
                    }
                }
            }
            19 -> {
                val b = target as ExhibitorListFragment
                val error = t as Error?
                if (b.viewLifecycleOwner.lifecycle.currentState == Lifecycle.State.RESUMED)
                AppUtils.showError(b.requireActivity(), error, "")
            }
            else -> {
                // Reached for kind 20, the only kind with no numbered branch.
                showResponseError(t)
            }
        }
    }

    /**
     * Handles ExhibitorFilterFragment payloads: only failures produce output, and success is
     * ignored.
     */
    private fun showResponseError(t: Any?) {
        val b = target as ExhibitorFilterFragment
        // Non-null cast: a null emission throws here.
        val commonResponse = t as CommonResponse<*>

        if(commonResponse.error != null)
        {
            // The text comes from ErrorMessageExtractor and is shown as a 3000 ms snackbar rather
            // than through showError.
            val message = ErrorMessageExtractor.getErrorMessage(commonResponse)
            AppUtils.showSnackbar(
                b.requireActivity(),
                message,
                b.requireActivity().window.decorView as ViewGroup,
                3000
            )
        }
    }
}
