/*
 * Routes LiveData results to the screen that asked for them. Each public constructor binds one
 * fragment type to a fixed integer kind, and onChanged switches on that kind. Each branch casts
 * both the stored target and the incoming value to the types it expects, then updates the
 * fragment's views, lists and paging fields directly. The value type differs by kind: a bare error
 * model, a CommonResponse wrapper, a bookmark or note list, or web settings. So the observer must
 * be attached only to a LiveData emitting the matching type, or the cast throws. Paged screens
 * keep their counters on the fragment, which the branches read and advance; kind 14 delegates to
 * onBravanoLoaded, which also registers an error observer on each response.
 */
package app.observers

import android.app.Activity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.Observer
import adapters.AgendaAdapter
import app.callbacks.HostActivity
import app.attr.BoothProfileFragment
import app.mysession.MySessionFragment
import app.profile.AccountSettingsFragment
import app.onboarding.BoothBookmarkFragment
import app.onboarding.LookingForFragment
import app.onboarding.NotesFragment
import app.profile.NotificationSettingsFragment
import app.profile.PrivacySettingsFragment
import app.onboarding.ProfileEditFragment
import app.profile.ProfileInfoFragment
import app.profile.ProfileUpdateFragment
import app.onboarding.PeopleBookmarkFragment
import app.utils.AppPreferences
import app.utils.AppUtils
import app.virtualbooth.BoothDetailFragment
import app.bravano.filter.ExhibitorListFragment
import app.virtualbooth.VirtualBoothObserver
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.mysession.MySessionResponse
import com.torritra.models.onboarding.CountryState
import com.torritra.models.onboarding.ProfileSettingResponse
import com.torritra.models.profile.BookmarkListResponse
import com.torritra.models.profile.BriefcaseNoteResponse
import com.torritra.models.profile.ExhibitorItem
import com.torritra.models.profile.WebSettings
import com.torritra.models.virtualBooth.ExhibitorListResponse
import com.torritra.models.virtualBooth.ExhibitorRemoveBookmarkResponse
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity

/**
 * Observer for requests with a single target.
 *
 * @property kind dispatch selector for the target type.
 * @property target the target for the request.
 */
class ResponseObserver2 private constructor(val kind: Int, val target: Any) : Observer<Any?> {

    /**
     * Each secondary constructor pairs one fragment type with the code onChanged switches on. The
     * codes do not follow declaration order (ProfileEditFragment is 10, ProfileInfoFragment is 6),
     * so match them by number. Because the primary constructor is private, kind and target always
     * agree, and the target casts in onChanged hold.
     */
    constructor(fragment: BoothProfileFragment) : this(0, fragment)

    constructor(fragment: ExhibitorDetailFragment) : this(1, fragment)

    constructor(fragment: UserProfileFragment) : this(2, fragment)

    constructor(fragment: MySessionFragment) : this(3, fragment)

    constructor(fragment: BoothBookmarkFragment) : this(4, fragment)

    constructor(fragment: PeopleBookmarkFragment) : this(5, fragment)

    constructor(fragment: AccountSettingsFragment) : this(11, fragment)

    constructor(fragment: NotificationSettingsFragment) : this(12, fragment)

    constructor(fragment: ProfileEditFragment) : this(10, fragment)

    constructor(fragment: PrivacySettingsFragment) : this(13, fragment)

    constructor(fragment: ProfileUpdateFragment) : this(7, fragment)

    constructor(fragment: ProfileInfoFragment) : this(6, fragment)

    constructor(fragment: LookingForFragment) : this(8, fragment)

    constructor(fragment: NotesFragment) : this(9, fragment)

    constructor(fragment: ExhibitorListFragment) : this(14, fragment)

    /**
     * Code 15 has no explicit branch in onChanged; it is the only code that reaches the else
     * branch. Any new code without its own branch would also land there and be cast to
     * BoothDetailFragment.
     */
    constructor(fragment: BoothDetailFragment) : this(15, fragment)

    /**
     * Hands the response to the handler selected by [kind].
     *
     * @param response response of the request.
     */
    override fun onChanged(response: Any?) {
        // Every branch casts response without a type check, so the value's runtime type must match
        // the branch. The non-null casts in kinds 3, 8, 10 and 15 also throw on null, while the
        // other kinds accept null.
        when (kind) {
            // Kinds 0, 1, 2, 6 and 11 share one shape: a nullable error model that is shown only
            // when present, so a null value does nothing.
            0 -> {
                val b = target as BoothProfileFragment
                val error = response as com.torritra.models.error.Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error,"")
                }
            }
            1 -> {
                val b = target as ExhibitorDetailFragment
                val error = response as com.torritra.models.error.Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error,"")
                }
            }
            2 -> {
                val b = target as UserProfileFragment
                val error = response as com.torritra.models.error.Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error,"")
                }
            }
            3 -> {
                val b = target as MySessionFragment
                // Set once success data is applied to an added fragment, even when the agenda list
                // inside it is empty; if it stays false, the error message is shown further down.
                var wasShown = false
                val commonResponse = response as CommonResponse<*>
                // Hidden before any check, so the progress state goes away on error and on success
                // alike.
                b.viewModel.progressState.hide()

                if (commonResponse.getError() == null) {
                    if (commonResponse.getSuccess() != null) {
                        val mySessionResponse = commonResponse.getSuccess()
                            ?.getData() as MySessionResponse?
                        if (mySessionResponse != null) {
                            // All view work is skipped once the fragment is no longer added,
                            // because requireActivity throws when the fragment is not attached.
                            if (b.isAdded) {
                                wasShown = true
                                if (!mySessionResponse.getScheduleAgenda().isNullOrEmpty()) {
                                    // Page 0 means a fresh load: the list is cleared and a new
                                    // AgendaAdapter is built. Later pages append to the same list
                                    // and only notify the existing adapter.
                                    if (b.currentPage == 0) {
                                        b.sessionList.clear()
                                        b.fragmentMyScheduleSessionBinding.layoutList.visibility = VISIBLE
                                    }
                                    b.sessionList.addAll(
                                        mySessionResponse.getScheduleAgenda()
                                            ?: arrayListOf()
                                    )
                                    if (b.currentPage == 0) {
                                        b.agendaAdapter = AgendaAdapter(
                                            b.sessionList,
                                            b.requireActivity(),
                                            b.requireContext()
                                        )
                                        b.fragmentMyScheduleSessionBinding.recyclerView.adapter = b.agendaAdapter
                                    } else {
                                        b.agendaAdapter?.notifyDataSetChanged()
                                    }
                                }
                                // The total page count is read only from the first page's response
                                // and kept for later pages. It stays 0 when absent or when reading
                                // it throws.
                                if (b.currentPage == 0) {
                                    b.totalPages = 0
                                    try {
                                        if (mySessionResponse.getTotalPages() != null) {
                                            b.totalPages = mySessionResponse.getTotalPages()!!
                                        }
                                    } catch (e: Exception) {
                                    }
                                }

                                // Totals of 0 or 1 end paging at once. Otherwise the counter
                                // advances per response until it equals totalPages: with
                                // totalPages 3, responses at currentPage 0, 1 and 2 each move it
                                // on, and the one at 3 marks the last page.
                                b.isLastPage =
                                    b.totalPages == 0 || b.totalPages == 1 || b.totalPages == b.currentPage
                                if (!b.isLastPage) b.currentPage++

                                if (b.requireActivity() is MainActivity)
                                    (b.requireActivity() as MainActivity).hideLoader()
                                else if (b.requireActivity() is ViewAllNavigationActivity)
                                    (b.requireActivity() as ViewAllNavigationActivity).hideLoader()
                            }
                        }
                    }
                }

                // Reached on an error, or on a success without MySessionResponse data, as long as
                // the fragment is still added. With no error object, getMessage() yields null, and
                // toString turns it into the text "null".
                if (!wasShown && b.isAdded) {
                    b.isLoading = false

                    AppUtils.showError(
                        b.requireActivity(),
                        null,
                        commonResponse.getError()?.getMessage().toString(),
                        true
                    )
                }

                // isLoading is cleared on every path, including when the fragment is no longer
                // added.
                b.isLoading = false
                // The empty or list layout is chosen from the accumulated sessionList, not from
                // this page alone, so an empty later page keeps earlier sessions on screen.
                if (b.sessionList.size > 0) {
                    b.fragmentMyScheduleSessionBinding.layoutEmpty.visibility = GONE
                    b.fragmentMyScheduleSessionBinding.layoutList.visibility = VISIBLE
                } else {
                    b.fragmentMyScheduleSessionBinding.layoutList.visibility = GONE
                    b.fragmentMyScheduleSessionBinding.layoutEmpty.visibility = VISIBLE
                    // The module name comes only from a HostActivity; any other host puts an empty
                    // string into the EMPTY_SESSIONS_TITLE format.
                    val backTitle = if (b.requireActivity() is HostActivity)
                        (b.requireActivity() as HostActivity).getModuleName("AGENDA") else ""
                    AppUtils.setEmptyViewScreen(b.fragmentMyScheduleSessionBinding.emptyScreen,
                        b.getString(R.string.EMPTY_SESSIONS_TITLE, backTitle),
                        "",
                        R.drawable.ic_session_empty)
                }
            }
            4 -> {
                val b = target as BoothBookmarkFragment
                val commonResponse = response as CommonResponse<*>?

                if (commonResponse != null) {
                    if (commonResponse.getError() == null) {
                        if (commonResponse.getSuccess() != null) {
                            // Only a match is removed.
                            var index = -1
                            // The exhibitor to remove is found by turning its id into a string and
                            // comparing it with the module id in the success data. The loop breaks
                            // on the first match, so a duplicate id leaves later copies in the
                            // list.
                            for (exhibitor in b.exhibitorList.withIndex()) {
                                if ((exhibitor.value as ExhibitorItem?)?.getId().toString() ==
                                        (commonResponse.getSuccess()
                                            ?.getData() as ExhibitorRemoveBookmarkResponse?)?.getModuleId()
                                ) {
                                    index = exhibitor.index
                                    break
                                }
                            }
                            // index stays -1 when nothing matches, which leaves the list and
                            // adapter unchanged. notifyItemRemoved uses the same index as
                            // removeAt, so only that row is animated out.
                            if (index >= 0) {
                                b.exhibitorList.removeAt(index)
                                b.binding.rvBookmarks?.adapter?.notifyItemRemoved(index)
                            }
                            // Runs after every success, whether or not an item matched.
                            b.updateEmptyView()
                        }
                    }
                }
            }
            5 -> {
                val b = target as PeopleBookmarkFragment
                val bookmarkResponse = response as BookmarkListResponse?

                b.binding.swipeRefreshLayout.isRefreshing=false
                // This screen counts pages from 1, so page 1 is the first load: the total is taken
                // from it (0 when absent) and the shimmer placeholder is removed.
                if (b.currentPage == 1) {
                    b.totalPages = bookmarkResponse?.getTotalPages() ?: 0
                    b.binding.rvBookmarks.hideShimmerAdapter()
                }

                // Results are appended to the list for the current type. A type other than
                // ATTENDEE or SPEAKER appends nothing, and a null response appends an empty list.
                if (b.type == "ATTENDEE") {
                    b.attendees.addAll(bookmarkResponse?.getAttendee() ?: listOf())
                    b.showAttendees()
                }
                else if (b.type == "SPEAKER") {
                    b.speakers.addAll(bookmarkResponse?.getSpeaker() ?: listOf())
                    b.showSpeakers()
                }

                // Rebinds every row; the safe calls skip it when the RecyclerView or its adapter
                // is null.
                b.binding.rvBookmarks?.adapter?.notifyDataSetChanged()
            }
            6 -> {
                val b = target as ProfileInfoFragment
                val error = response as com.torritra.models.error.Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error,"")
                }
            }
            7-> {
                val b = target as ProfileUpdateFragment
                val briefResponse = response as CommonResponse<*>?
                b.setButtonLoading(b.binding.btnSave,false)

                // Any non-null response is treated as success here and its error field is not
                // read; a null value only ends the button's loading state.
                if (briefResponse != null) {
                    val message = b.getString(R.string.UPDATED_SUCCESSFULY_MSG)

                    AppUtils.showSnackbar(
                        b.requireActivity(),
                        message,
                        b.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }

            }
            8 -> {
                val b = target as LookingForFragment
                val briefResponse = response as CommonResponse<*>
                // Content and button are restored before the error check, so the form becomes
                // usable on both paths.
                b.binding.layoutContent.visibility = VISIBLE
                b.setButtonLoading(b.binding.btnSaveProfile, false)
                if (briefResponse.getError() == null) {
                    // as? turns data of another type into null instead of throwing, and in that
                    // case the text fields keep their current contents.
                    b.profileSettingResponse =
                        briefResponse.getSuccess()?.getData() as? ProfileSettingResponse
                    if (b.profileSettingResponse != null) {
                        val lookingFor =
                            b.profileSettingResponse?.getLookingfor()
                        val offering = b.profileSettingResponse?.getOffering()
                        b.binding.edtLookingFor.setText(
                            lookingFor
                        )
                        b.binding.edtOffering.setText(
                            offering
                        )
                    }

                } else {

                    AppUtils.showError(b.requireActivity(), briefResponse.getError(),"")
                }
            }
            9 -> {
                val b = target as NotesFragment
                val briefResponse = response as BriefcaseNoteResponse?
                b.binding.shimmerRecycler.hideShimmerAdapter()
                b.binding.refresh.setRefreshing(false)

                // Notes are appended, never replaced, so a caller that reloads must clear notes
                // first or entries repeat. An empty or null list adds nothing.
                if (briefResponse?.getList() != null) {
                    if (briefResponse.getList().isNotEmpty())
                        b.notes.addAll(briefResponse.getList())
                }

                // The empty text and icon are set on every response, but layoutEmpty is shown only
                // when the accumulated notes list is empty.
                AppUtils.setEmptyViewScreen(
                    b.binding.emptyScreen,
                    b.getString(R.string.EMPTY_NOTES_TEXT),
                    "",
                    R.drawable.ic_empty_note
                )

                if (b.notes.isEmpty()) {
                    b.binding.layoutEmpty.visibility = VISIBLE
                    b.binding.shimmerRecycler.visibility = GONE
                } else {
                    b.binding.layoutEmpty.visibility = GONE
                    b.binding.shimmerRecycler.visibility = VISIBLE
                }

                b.binding.shimmerRecycler.adapter?.notifyDataSetChanged()
            }
            10 -> {
                val b = target as ProfileEditFragment
                val profileEditResponseModel = response as CommonResponse<*>
                // The loader is hidden only when the host is a HostActivity; b.activity is the
                // nullable host, so a detached fragment skips this step.
                if (b.activity is HostActivity) {
                    (b.activity as HostActivity?)!!.hideLoader()
                }
                if (profileEditResponseModel.getError() == null) {
                    b.binding.layoutContent.visibility = VISIBLE
                    // The stored flag defaults to true and the required flag to YES. If
                    // AppPreferences.getInstance returns null, the comparison with true fails and
                    // the industry section is hidden.
                    val isShowIndustries: Boolean = AppPreferences.getInstance(b.requireContext())
                        ?.getBoolean("IS_SHOW_INDUSTRIES", true) == true
                    val isMandatory =
                        AppPreferences.getInstance(b.requireContext())?.getString(
                            "IS_INDUSTRIES_REQUIRED",
                            "YES"
                        )
                    if (isShowIndustries) {
                        b.binding.layoutIndustry.visibility = VISIBLE
                        if (b.activity is HostActivity) {
                            // industryLabel falls back to the INDUSTRY string. If the preferences
                            // instance is null, toString on the null result stores the text
                            // "null".
                            b.industryLabel =
                                AppPreferences.getInstance((b.activity as HostActivity?)!!)?.getString(
                                    "INDUSTRY_LABEL",
                                    b.getString(R.string.INDUSTRY)
                                ).toString()

                            b.binding.etIndustry.hint = b.industryLabel
                            // Matched case-insensitively, so YES or yes marks the field as
                            // required; a label of Industry is then shown as Industry*.
                            if (isMandatory != null && isMandatory.equals(
                                    "YES",
                                    true
                                )
                            ) {
                                b.binding.tvIndustryLabel.text = "${b.industryLabel}" + "*"
                            } else {
                                b.binding.tvIndustryLabel.text = "${b.industryLabel}"
                            }
                            b.binding.tvIndustryError.text =
                                b.getString(R.string.EDIT_PROFILE_ERROR_PREFIX, b.industryLabel)
                        }
                    } else {
                        b.binding.layoutIndustry.visibility = GONE
                    }

                    // Data of another type makes this cast throw. A null success or null data
                    // leaves profileSettingResponse null and skips the whole block below.
                    b.profileSettingResponse = profileEditResponseModel.getSuccess()
                        ?.getData() as ProfileSettingResponse?
                    if (b.profileSettingResponse != null) {

                        b.setProfileData()
                        b.setupListeners()

                        val imageUrl = b.profileSettingResponse?.getProfilePictures()?.getThumb()
                        val circularImageView = b.binding.imgProfile
                        b.loadProfileImage(
                            circularImageView,
                            imageUrl,
                            b.profileSettingResponse?.getFirstName() ?: ""
                        )

                        // The industry text is set on every load, and the field is cleared when
                        // the profile has none.
                        if (b.profileSettingResponse?.getIndustry() != null) {
                            val email = b.binding.etIndustry

                            email.setText(b.profileSettingResponse?.getIndustry())
                        } else {
                            val email = b.binding.etIndustry

                            email.setText("")
                        }

                        val activity: Activity = b.requireActivity()
                        // The country list is read and parsed from the bundled asset on every
                        // successful response; use closes the reader and its stream after reading.
                        val inputStream =
                            activity.application.getAssets().open("country_state_name.json")
                        val json: String =
                            inputStream.bufferedReader().use { it.readText() }

                        // Parse and process data
                        val gson = Gson()
                        val root = gson.fromJson(json, CountryState::class.java)
                        root?.let {
                            // selectedCountry is reassigned only when both the asset list and the
                            // profile country are non-empty; otherwise it keeps its previous
                            // value.
                            if (!it.getCountryState().isNullOrEmpty()
                                && !b.profileSettingResponse?.getCountry().isNullOrEmpty()
                            )
                                // Stays null when no country or more than one country matches
                                b.selectedCountry = it.getCountryState()
                                    .singleOrNull { country ->
                                        !country.getCountryName()
                                            .isNullOrEmpty() && country.getCountryName()
                                            .equals(
                                                b.profileSettingResponse?.getCountry(),
                                                ignoreCase = true
                                            )
                                    }
                        }

                        // Custom profile fields are applied last, after the country lookup.
                        b.setUserProfileFields(b.profileSettingResponse?.getUserProfileFields())

                    }
                } else {

                    AppUtils.showError(b.requireActivity(), profileEditResponseModel.getError(),"")
                }
            }
            11 -> {
                val b = target as AccountSettingsFragment
                val error = response as com.torritra.models.error.Error?
                if (error != null) {
                    AppUtils.showError(b.requireActivity(), error,"")
                }
            }
            12 -> {
                val b = target as NotificationSettingsFragment
                // With a null settings object, each notification checkbox ends up checked and each
                // disabled switch off. The elvis defaults are true for notification types and
                // false for the disabled flags.
                val details = response as WebSettings?

                b.binding.cbDesktopPushFromOrganiser.isChecked = details?.getDESKTOP()?.getPushFromOrganiser()?:true
                b.binding.cbDesktopNewPostActivity.isChecked = details?.getDESKTOP()?.getNewPostActivity()?:true
                b.binding.switchDesktopDisabled.isChecked = details?.getDESKTOP()?.isDisabled()?:false
                b.binding.switchEmailDisabled.isChecked = details?.getEMAIL()?.isDisabled() ?: false

                // Only organiser settings whose desktop flag is 1 reveal a desktop checkbox. Rows
                // are made visible here but never hidden, so a row not matched keeps the
                // visibility the layout gave it.
                details?.getOrganiserSetting()?.filter {
                    it?.isDesktop() == 1
                }?.forEach {
                    // Functionality type ids map to desktop checkboxes as follows: 1 is profile
                    // view, 2 chat, 40 meeting, 5 post, 6 poll, 42 schedule reminder and 73
                    // mentions. Any other id is ignored.
                    when (it?.getCommunityFunctionalityTypeId()) {
                        1 -> {
                            b.binding.cbDesktopNewProfileView.visibility = VISIBLE
                            b.binding.cbDesktopNewProfileView.isChecked = details?.getDESKTOP()?.getNewProfileView()?:true
                        }
                        2 -> {
                            b.binding.cbDesktopNewChat.visibility = VISIBLE
                            b.binding.cbDesktopNewChat.isChecked = details?.getDESKTOP()?.getNewChat()?:true
                        }
                        40 -> {
                            b.binding.cbDesktopNewMeeting.visibility = VISIBLE
                            b.binding.cbDesktopNewMeeting.isChecked = details?.getDESKTOP()?.getNewMeeting()?:true
                        }
                        5 -> {
                            b.binding.cbDesktopNewPost.visibility = VISIBLE
                            b.binding.cbDesktopNewPost.isChecked = details?.getDESKTOP()?.getNewPost()?:true
                        }
                        6 -> {
                            b.binding.cbDesktopNewPoll.visibility = VISIBLE
                            b.binding.cbDesktopNewPoll.isChecked = details?.getDESKTOP()?.getNewPoll()?:true
                        }
                        42 -> {
                            b.binding.cbDesktopScheduleReminder.visibility = VISIBLE
                            b.binding.cbDesktopScheduleReminder.isChecked = details?.getDESKTOP()?.getScheduleReminder()?:true
                        }
                        73 -> {
                            b.binding.cbDesktopMentions.visibility = VISIBLE
                            b.binding.cbDesktopMentions.isChecked = details?.getDESKTOP()?.getMentions()?:true
                        }
                    }
                }

                details?.getOrganiserSetting()?.filter {
                    it?.isEmail() == 1
                }?.forEach {
                    // The email list uses id 4 for meetings where the desktop list uses 40, and it
                    // handles only ids 1, 2, 4 and 73. Each matched id is added to
                    // emailSettingIds, which is not cleared here.
                    when (it?.getCommunityFunctionalityTypeId()) {
                        1 -> {
                            b.binding.cbEmailNewProfileView.visibility = VISIBLE
                            b.binding.cbEmailNewProfileView.isChecked = details?.getEMAIL()?.getNewProfileView()?:true
                            b.emailSettingIds.add(1)
                        }
                        2 -> {
                            b.binding.cbEmailNewChat.visibility = VISIBLE
                            b.binding.cbEmailNewChat.isChecked = details?.getEMAIL()?.getNewChat()?:true
                            b.emailSettingIds.add(2)
                        }
                        4 -> {
                            b.binding.cbEmailNewMeeting.visibility = VISIBLE
                            b.binding.cbEmailNewMeeting.isChecked = details?.getEMAIL()?.getNewMeeting()?:true
                            b.emailSettingIds.add(4)
                        }
                        73 -> {
                            b.binding.cbEmailMentions.visibility = VISIBLE
                            b.binding.cbEmailMentions.isChecked = details?.getEMAIL()?.getMentions()?:true
                            b.emailSettingIds.add(73)
                        }
                    }
                }

                // The email section is shown once any email setting id has been recorded,
                // including ids added by an earlier response.
                if (b.emailSettingIds.size > 0) {
                    b.binding.layoutEmailSettings.visibility = VISIBLE
                } else {
                    b.binding.layoutEmailSettings.visibility = GONE
                }

            }
            // Unlike the other error-only kinds, this passes the error to showError without a null
            // check.
            13 -> {
                val b = target as PrivacySettingsFragment
                val error = response as com.torritra.models.error.Error?
                AppUtils.showError(b.requireActivity(), error,"")

            }
            14-> {
                // ExhibitorListFragment responses are handled in onBravanoLoaded.
                this.onBravanoLoaded(response)


            }
            else -> {
                // Only the error path acts, and the !! requires the error to carry a message,
                // since a null message throws. A success response does nothing here.
                val b = target as BoothDetailFragment
                val commonResponse = response as CommonResponse<*>
                if (commonResponse.getError() != null) {
                    val message = commonResponse.getError()?.getMessage()!!
                    AppUtils.showSnackbar(
                        b.requireActivity(),
                        message,
                        b.requireActivity().window.decorView as ViewGroup,
                        3000
                    )
                }
            }
        }
    }

    /**
     * Handles kind 14. isLoading is cleared first, so it is false on every path.
     */
    private fun onBravanoLoaded(response: Any?) {
        val b=target as ExhibitorListFragment
        val exhibitorResponse= response as CommonResponse<*>?
        b.isLoading = false
        if (exhibitorResponse?.getError() == null) {
            // previousItems is cleared on any response without an error, including a null
            // response.
            b.previousItems.clear()
            if (exhibitorResponse != null) {
                if (exhibitorResponse.getSuccess() != null) {
                    val exhibitorRes =
                        exhibitorResponse.getSuccess()
                            ?.getData() as ExhibitorListResponse?
                    if (exhibitorRes != null) {
                        val pages = exhibitorRes.getTotalPages()
                        // A missing total becomes 0.
                        b.totalPages = pages ?: 0

                        // boothList is replaced with a new list on each response, so it holds only
                        // this page's bravano. The adapter holds the accumulated set.
                        b.boothList = ArrayList()

                        b.fragmentVirtualBoothBinding.layoutEmpty.visibility = View.GONE
                        b.fragmentVirtualBoothBinding.rvBooths.visibility=View.VISIBLE
                        // currentPage 0 is the first page: the shimmer is removed and setBoothList
                        // replaces the adapter's items. Later pages go through addBoothList, which
                        // appends.
                        if (b.currentPage == 0) {

                            b.fragmentVirtualBoothBinding.rvBooths.hideShimmerAdapter()

                            b.boothList?.clear()
                            // The cast needs getBravano() to return a non-null ArrayList; a null
                            // value or another list type throws here.
                            b.boothList?.addAll(exhibitorRes.getBravano() as ArrayList<BravanoItem>)

                            if (!b.boothList.isNullOrEmpty()) {
                                for (index in b.boothList?.indices!!) {
                                    // The view type comes from the booth size: LARGE gives 1,
                                    // MEDIUM gives 2, and any other value, null included, gives 3.
                                    when (b.boothList?.get(index)?.getBoothSize()) {
                                        "LARGE" -> b.boothList?.get(index)?.setViewType(1)
                                        "MEDIUM" -> b.boothList?.get(index)?.setViewType(2)
                                        else -> b.boothList?.get(index)?.setViewType(3)
                                    }
                                }

                                b.boothAdapter?.setBoothList(b.boothList ?: arrayListOf())
                            } else {
                                // An empty first page overrides the list-visible state set just
                                // above and shows the empty icon instead.
                                b.fragmentVirtualBoothBinding.layoutEmpty.visibility = View.VISIBLE
                                b.fragmentVirtualBoothBinding.rvBooths.visibility = View.GONE
                                b.fragmentVirtualBoothBinding.ivEmpty.setImageDrawable(
                                    ResourcesCompat.getDrawable(
                                        b.resources,
                                        R.drawable.ic_empty_vb,
                                        b.requireActivity().theme
                                    )
                                )
                            }
                        } else {
                            // An empty later page appends nothing and leaves the list visible,
                            // because the empty layout is shown only for page 0.
                            b.boothList?.clear()
                            b.boothList?.addAll(exhibitorRes.getBravano() as ArrayList<BravanoItem>)


                            // Applies the same size-to-view-type mapping as the first page to this
                            // page's items before they are appended.
                            b.boothList?.let { list ->
                                list.indices
                            }?.forEach { index ->
                                when (b.boothList?.get(index)?.getBoothSize()) {
                                    "LARGE" -> b.boothList?.get(index)?.setViewType(1)
                                    "MEDIUM" -> b.boothList?.get(index)?.setViewType(2)
                                    else -> b.boothList?.get(index)?.setViewType(3)
                                }
                            }

                            b.boothAdapter?.addBoothList(b.boothList ?: arrayListOf())

                        }
                        // This method does not advance currentPage; it only stops paging once the
                        // counter reaches the total. For example, currentPage 3 with totalPages 3
                        // sets canLoadMore false, and a total of 0 stops paging at once.
                        if (b.currentPage >= b.totalPages) b.canLoadMore = false
                    }
                }
            }

            // This branch runs only when there is no error, so the dialog appears when the
            // response, its success or its data is null, with the message text "null".
            if (exhibitorResponse?.getError() != null ||
                (exhibitorResponse?.getSuccess()?.getData() as ExhibitorListResponse?) == null
            ) {
                AppUtils.showError(
                    b.requireActivity(),
                    exhibitorResponse?.getError(),
                    exhibitorResponse?.getError()?.getMessage().toString()
                )
            }
        }
        // The observer is bound to the view lifecycle, so it is removed when the fragment's view
        // is destroyed. It equals the one an earlier page added, which LiveData then keeps alone.
        b.viewModel.errorLiveData.observe(b.getViewLifecycleOwner(), VirtualBoothObserver(b, 2))
    }
}
