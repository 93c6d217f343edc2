/*
 * Drives the attendee bottom sheet of AttendeeListDialogFragment from observed updates, picking
 * its branch from the kind fixed at construction rather than from the value's type. Each branch
 * casts the incoming value to the type it expects, so pairing a kind with other data throws a
 * ClassCastException. Member-id updates and a cleared block restore the normal profile view; a
 * blocked-users value swaps in the blocked layout and expands the sheet; any other kind fills the
 * horizontal list of similar members. Every branch writes into the sheet's binding, and
 * requireActivity or requireContext throw if the fragment is detached.
 */
package app.reception

import android.content.Context
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapters.MembersAdapter
import app.theme.ThemeColors
import app.utils.AppPreferences
import app.utils.AppUtils
import com.torritra.di.Store
import com.torritra.models.block.user.BlockedUsers
import com.torritra.models.common.CommonResponse
import com.torritra.models.people.SimilarProfile
import com.torritra.models.virtualBooth.MembersItem
import com.torritra.agchemsummit2022.R

// kind 0: member id changed, 1: blocked users changed, otherwise: similar profiles loaded
class BottomSheetObserver(val sheet: AttendeeListDialogFragment,
                          val kind: Int) :
    Observer<Any> {
                  
    override fun onChanged(data: Any?) {

        when (kind) {
            0 -> {
                 data as String?
                 sheet.resetBlockedState()
                 sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility = View.GONE
                 sheet.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.VISIBLE

                 val memberId = sheet.memberId
                 val context = sheet.requireActivity()
                 // Creates the shared AppPreferences singleton on first use, naming the
                 // preferences file from the app name and Store.appType, so the logged-in id
                 // lookup below works even if nothing set it up earlier.
                 if (AppPreferences.instance == null) {
                    AppPreferences.instance = AppPreferences()
                    AppPreferences.instance?.prefs = context.getSharedPreferences("TORRITRA_APP_" + context.getString(
                        R.string.app_name) + "_" + Store.appType, Context.MODE_PRIVATE)
                 }
                 // The report icon shows only when the displayed member differs from the stored
                 // logged-in id; INVISIBLE rather than GONE keeps its layout space.
                 if (memberId != AppPreferences.instance?.getString("LoggedInUSerMongoId","")) {
                    sheet.layoutBottomSheetBinding.ivReportOption.visibility = View.VISIBLE
                 } else {
                    sheet.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                 }
            }
            1 -> {
                // A non-null BlockedUsers switches to the blocked view, while null restores the
                // profile view with the same steps as kind 0.
                data as BlockedUsers?
                if (data != null) {
                    // The fragment itself handles both clicks, so it has to implement
                    // View.OnClickListener.
                    sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.setOnClickListener(
                        sheet)
                    sheet.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers.setOnClickListener(
                        sheet)
                    // Themed background built from the primary and border colours with the _500sdp
                    // dimension.
                    sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserContainer.background =
                        AppUtils.createBackground(
                            ThemeColors.getPrimaryColor(sheet.requireContext()),
                            ThemeColors.getBorderColor(sheet.requireContext()),
                            2,
                            sheet.resources.getDimension(com.torritra.agchemsummit2022.R.dimen._500sdp),
                            0
                        )
                    AppUtils.styleButton(sheet.requireActivity(),
                    sheet.layoutBottomSheetBinding.blockedUserLayout.tvViewBlockedUsers,
                    true)
                    // Expands the sheet so the whole blocked layout is visible at once.
                    sheet.bottomSheetBehavior().setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED)
                    sheet.layoutBottomSheetBinding.tvBlockedText.text = sheet.getString(
                        com.torritra.agchemsummit2022.R.string.USER_BLOCKED)
                    sheet.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                    // The blocked layout and the nested scroll are toggled as a pair, so exactly
                    // one of them shows.
                    sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility =
                        View.VISIBLE
                    sheet.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.GONE
                } else {
                    sheet.resetBlockedState()
                    sheet.layoutBottomSheetBinding.blockedUserLayout.blockedUserParent.visibility =
                        View.GONE
                    sheet.layoutBottomSheetBinding.bottomSheetNestedScroll.visibility = View.VISIBLE

                    val memberId = sheet.memberId
                    val context = sheet.requireActivity()
                    if (AppPreferences.instance == null) {
                        AppPreferences.instance = AppPreferences()
                        AppPreferences.instance?.prefs = context.getSharedPreferences("TORRITRA_APP_" + context.getString(
                            R.string.app_name) + "_" + Store.appType, Context.MODE_PRIVATE)
                    }
                    if (memberId != AppPreferences.instance?.getString("LoggedInUSerMongoId","")) {
                        sheet.layoutBottomSheetBinding.ivReportOption.visibility = View.VISIBLE
                    } else {
                        sheet.layoutBottomSheetBinding.ivReportOption.visibility = View.INVISIBLE
                    }
                }
            }
            else -> {
                data as CommonResponse<*>
                // Skips the update when the response carries an error or the fragment is no longer
                // added, leaving the previous list on screen.
                if (data.error == null && sheet.isAdded) {
                    // The list is shown only when the payload is a SimilarProfile with a non-empty
                    // recomendedList; a null payload or an empty list takes the else branch.
                    if (data.success?.data as SimilarProfile? != null && !(data.success?.data as SimilarProfile).recomendedList.isNullOrEmpty()) {
                        val similarProfileList =
                            (data.success?.data as SimilarProfile).recomendedList
                        // The cast to ArrayList<MembersItem> throws for other list types; the new
                        // adapter is kept on the sheet and given it as owner.
                        sheet.membersAdapter = MembersAdapter(similarProfileList as ArrayList<MembersItem>,
                            AttendeeListDialogFragment::class.java.simpleName,
                            sheet.requireActivity(),
                            sheet.requireContext(),
                            MemberSelectListener()
                        ).also { it1 -> it1.owner = sheet }
                        // Horizontal, not reversed, so members scroll left to right.
                        sheet.layoutBottomSheetBinding.rvMembers.layoutManager =
                            LinearLayoutManager(sheet.requireContext(),
                                LinearLayoutManager.HORIZONTAL,
                                false)
                        sheet.layoutBottomSheetBinding.rvMembers.adapter =
                            sheet.membersAdapter
                        sheet.layoutBottomSheetBinding.layoutMembers.visibility =
                            View.VISIBLE
                    } else {
                        // Both the no-data text and the members section are hidden, so an empty
                        // result shows nothing in their place.
                        sheet.layoutBottomSheetBinding.tvNoData.visibility = View.GONE
                        sheet.layoutBottomSheetBinding.layoutMembers.visibility =
                            View.GONE
                    }
                }
            }
        }
    }
}
