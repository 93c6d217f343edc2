package com.torritra.ui.activity

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import app.callbacks.HostActivity
import app.callbacks.NavigationCallback
import app.callbacks.ViewAllNavigationActivityInjector
import app.chat.PeopleFragment
import app.clip.MyUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.torritra.agchemsummit2022.R
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.user.LoggedInUserDetails
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel

/**
 * Opens one module on its own screen, named by the LOAD_FRAGMENT extra. "PEOPLE" shows the people
 * screen, on the tab named by TAB and with the person CONTEXT_ID open, once the event's state has given
 * its tabs. Its user sheet lists the event's people; a tap shows one's details, close leaves the screen.
 */
class ViewAllNavigationActivity : HostActivity("ViewAllNavigationActivity") {
    private val stateCallViewModel: StateCallViewModel by viewModels()
    private val attendeeViewModel: AttendeeViewModel by viewModels()

    /** The users the user sheet lists, by their row. */
    val userDetailsById = HashMap<Int, LoggedInUserDetails>()

    /** The people tabs: the subsections' meta names, labels and default sort orders. */
    val tabTypes = ArrayList<String>()
    val tabLabels = ArrayList<String>()
    val tabFilters = ArrayList<String>()

    /** The sheet this screen shows over its page; closing the screen dismisses it. */
    var bottomSheetDialog: Dialog? = null

    /** Shows, in the screen's sheet, the details of the user listed at [position] in [userDetailsById]. */
    fun showUserDetails(position: Int, userDetailsById: HashMap<Int, LoggedInUserDetails>, activity: ViewAllNavigationActivity) {
        val user = userDetailsById[position] ?: return
        bottomSheetDialog?.dismiss()
        val details = TextView(activity)
        details.text = listOfNotNull(user.name, user.designation, user.organisationName).joinToString("\n")
        bottomSheetDialog = BottomSheetDialog(activity).apply {
            setContentView(details)
            show()
        }
    }

    /** The user sheet: the people the server lists, each row showing its user's details. */
    fun showUserSheet(callback: NavigationCallback) {
        bottomSheetDialog?.dismiss()
        val sheet = LayoutInflater.from(this).inflate(R.layout.sheet_users, null)
        sheet.findViewById<View>(R.id.txtClose).setOnClickListener { callback.onCloseRequested() }
        for ((position, user) in userDetailsById.toSortedMap()) {
            val row = LayoutInflater.from(this).inflate(android.R.layout.simple_list_item_1, null) as TextView
            row.text = user.name
            row.setOnClickListener { callback.onItemSelected(position) }
            sheet.findViewById<LinearLayout>(R.id.usersList).addView(row)
        }
        bottomSheetDialog = BottomSheetDialog(this).apply {
            setContentView(sheet)
            show()
        }
    }

    /** Before a filter sheet opens: the screen's own sheet closes, so the two do not stack. */
    fun prepareForFilterSheet() {
        bottomSheetDialog?.dismiss()
        bottomSheetDialog = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate, as the other activity bases do.
        (getComponent() as ViewAllNavigationActivityInjector).injectViewAllNavigationActivity(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_all)
        attendeeViewModel.attendeeResponse.observe(this) { response ->
            userDetailsById.clear()
            response?.attendees.orEmpty().forEachIndexed { i, it -> userDetailsById[i] = LoggedInUserDetails(it.id, it.name) }
            showUserSheet(NavigationCallback(this, userDetailsById))
        }
        findViewById<View>(R.id.txtUsers).setOnClickListener {
            attendeeViewModel.fetchAttendees(Request(Payload(AttendeeRequest(showLoggedinUser = "YES"))), 2)
        }
        if (intent.getStringExtra("LOAD_FRAGMENT") == "MEETINGS" && savedInstanceState == null)
            supportFragmentManager.beginTransaction().add(R.id.viewAllContainer, app.schedule.MeetingsFragment()).commit()
        if (intent.getStringExtra("LOAD_FRAGMENT") == "PEOPLE" && savedInstanceState == null) {
            stateCallViewModel.response.observe(this) { response ->
                val state = response?.success?.data ?: return@observe
                stateCallResponse = state
                tabTypes.clear()
                tabLabels.clear()
                tabFilters.clear()
                state.webTab?.firstOrNull { it?.eventSectionMetaName == "PEOPLE" }?.eventSubsections.orEmpty().forEach {
                    tabTypes.add(it.eventSubectionMetaName.toString())
                    tabLabels.add(it.label.toString())
                    tabFilters.add(it.defaultSortOrder.toString())
                }
                if (supportFragmentManager.findFragmentById(R.id.viewAllContainer) == null) {
                    val people = PeopleFragment()
                    people.arguments = bundleOf("camefrom" to "ViewAllNavigationActivity",
                        "TAB" to intent.getStringExtra("TAB"), "CONTEXT_ID" to intent.getStringExtra("CONTEXT_ID"))
                    supportFragmentManager.beginTransaction().add(R.id.viewAllContainer, people).commit()
                }
            }
            stateCallViewModel.fetchStateCall(MyUtils.isOnline(this))
        }
    }
}
