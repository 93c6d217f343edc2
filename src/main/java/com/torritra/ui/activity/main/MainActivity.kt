package com.torritra.ui.activity.main

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager.widget.PagerAdapter
import app.adapters.ReceptionTabsAdapter
import app.callbacks.HostActivity
import app.callbacks.PagerArrowListener
import app.chat.PeopleFragment
import app.chat.databinding.MainBinding
import app.clip.MyUtils
import app.config.EventConfig
import app.main.ResponseObserver
import app.main.TabClickListener
import app.main.TimeZoneChangeListener
import app.utils.AppPreferences
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.TabsModel
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.navigate.NavigateCallResponse
import com.torritra.models.navigate.Profile
import com.torritra.models.statecall.EventDataItem
import com.torritra.models.statecall.EventSettings
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.statecall.MemberGroupItem
import com.torritra.ui.activity.onboarding.OnBoardingActivity
import com.torritra.viewmodels.navigation.NavigationCallViewModel
import com.torritra.viewmodels.statecall.StateCallViewModel
import com.torritra.viewmodels.user.UserTimeZoneViewModel
import com.torritra.viewmodels.user.UserViewModel

/**
 * The event's home: its sections as bottom and reception tabs, from the event's state and the user's
 * navigation answer (app.main.ResponseObserver applies both), the drawer, the survey link and the
 * event's pictures.
 */
class MainActivity : HostActivity("MainActivity") {
    private val stateCallViewModel: StateCallViewModel by viewModels()
    private val navigationCallViewModel: NavigationCallViewModel by viewModels()
    private val userTimeZoneViewModel: UserTimeZoneViewModel by viewModels()
    val userViewModel: UserViewModel by viewModels()
    private lateinit var binding: MainBinding
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>

    @JvmField
    var navigateResponse: NavigateCallResponse? = null
    @JvmField
    var profile: Profile? = null
    @JvmField
    var mobileTabsShown = false
    @JvmField
    val mobileTabs = ArrayList<TabsModel>()
    @JvmField
    val receptionFragmentArray = ArrayList<TabsModel>()
    @JvmField
    val virtualBoothLabels = ArrayList<String>()
    @JvmField
    val virtualBoothEventSubsection: MutableList<EventSubsectionsItem>? = ArrayList()

    /** The people tabs: the visible subsections' meta names, labels and default sort orders. */
    @JvmField
    val tabTypes = ArrayList<String>()
    @JvmField
    val tabLabels = ArrayList<String>()
    @JvmField
    val tabFilters = ArrayList<String>()

    /** The people section's modules that are on: its tabs, by meta name ("SPEAKERS"...). */
    val enabledModules: List<String>
        get() = tabTypes

    /** The sections this app can open, by meta name: the default title and the screen of each. */
    @JvmField
    val tabsMap = HashMap<String, TabsModel>()
    @JvmField
    var fragmentToShow: String? = null
    @JvmField
    var fragmentToShowIndex = 0
    @JvmField
    var isFragmentInMobileTabs = false
    @JvmField
    var showEventDate = true
    @JvmField
    var receptionTabsAdapter: ReceptionTabsAdapter? = null
    @JvmField
    val onboardingRequestCode = 101

    fun getBinding(): MainBinding = binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        fragmentToShow = intent.getStringExtra("FRAGMENT_TO_SHOW")
        tabsMap["PEOPLE"] = TabsModel(getString(R.string.PEOPLE), PeopleFragment())
        tabsMap["RECEPTION"] = TabsModel(getString(R.string.RECEPTION), app.chat.ReceptionFragment())
        tabsMap["SCAN_LEADS"] = TabsModel(getString(R.string.SCAN_LEADS), Fragment())
        tabsMap["ATTENDEES"] = TabsModel(getString(R.string.DELEGATES), app.chat.AttendeesFragment())
        tabsMap["PEOPLE_LIST"] = TabsModel(getString(R.string.PEOPLE), screens.PeopleListFragment())
        tabsMap["PROFILE"] = TabsModel(getString(R.string.PROFILE), app.observers.UserProfileFragment())
        tabsMap["NOTES"] = TabsModel(getString(R.string.NOTES), app.onboarding.NotesFragment())
        tabsMap["CHATS"] = TabsModel(getString(R.string.CHAT), chat.ChatListFragment())
        tabsMap["BRIEFCASE"] = TabsModel(getString(R.string.BRIEFCASE), app.onboarding.BriefcaseFragment())
        tabsMap["BOOKMARKS"] = TabsModel(getString(R.string.BOOKMARKS), app.onboarding.BookmarksTabFragment())
        tabsMap["AGENDA"] = TabsModel(getString(R.string.SESSIONS), app.schedule.ScheduleFragment())
        tabsMap["ROOMS"] = TabsModel(getString(R.string.ROOMS), app.chat.RoomFragment())
        tabsMap["CHAT"] = TabsModel(getString(R.string.CHAT), app.chat.ChatFragment())
        tabsMap["LOUNGE"] = TabsModel(getString(R.string.LOUNGE), lounge.LoungeFragment())
        tabsMap["HAPPENING_NOW"] = TabsModel(getString(R.string.LIVE_NOW), app.chat.LiveSessionsFragment())
        tabsMap["FEEDBACK"] = TabsModel(getString(R.string.FEEDBACK), app.chat.FeedbackFragment())
        tabsMap["FEED"] = TabsModel(getString(R.string.FEED), app.feed.FeedFragment())
        tabsMap["VIRTUAL_BOOTH"] = TabsModel(getString(R.string.EXHIBITORS), app.bravano.filter.ExhibitorFilterFragment())
        tabsMap["MEETINGS"] = TabsModel(getString(R.string.MEETINGS), app.schedule.MeetingsFragment())
        tabsMap["EXHIBITORS"] = TabsModel(getString(R.string.EXHIBITORS), app.exhibitor.ExhibitorFragment())
        tabsMap["BOOTHS"] = TabsModel(getString(R.string.BOOTH), app.booth.BoothFilterFragment())
        tabsMap["LEADERBOARD"] = TabsModel(getString(R.string.LEADERBOARD), screens.LeaderboardFragment())
        tabsMap["CONTEST"] = TabsModel(getString(R.string.CONTESTS), app.contest.ContestListFragment())
        binding.receptionTabsRecycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.bottomTabsRecycler.layoutManager = GridLayoutManager(this, 4)
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet)
        binding.bottomSheetHandle.setOnClickListener(ScreenClickListener(this))
        binding.bottomSheet.setOnClickListener(ViewClickListener(this))
        binding.imgMenu.setOnClickListener { binding.drawerLayout.openDrawer(GravityCompat.START) }
        binding.imgNotification.setOnClickListener { sheet.NotificationBottomSheet().show(supportFragmentManager, "NotificationBottomSheet") }
        binding.drawerProfile.setOnClickListener { startActivity(Intent(this, com.torritra.ui.activity.profile.ProfileActivity::class.java)) }
        setLoading(true)
        stateCallViewModel.response.observe(this, ResponseObserver(this, false, 0))
        navigationCallViewModel.navigateResponse.observe(this, ResponseObserver(this, false, 1))
        stateCallViewModel.fetchStateCall(MyUtils.isOnline(this))
        navigationCallViewModel.loadNavigation()
    }

    /** Fills the bottom tabs and, when no section shows yet, opens the one asked for or the first. */
    fun setUpBottomTabs() {
        binding.bottomTabsRecycler.adapter = ReceptionTabsAdapter(mobileTabs, this, TabClickListener(this))
        if (supportFragmentManager.findFragmentById(R.id.mainContainer) == null) {
            val tab = if (isFragmentInMobileTabs) mobileTabs.getOrNull(fragmentToShowIndex) else null
            (tab ?: mobileTabs.firstOrNull())?.let { openTab(it) }
        }
    }

    fun showMobileTabs(show: Boolean) {
        binding.bottomSheet.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows the section's screen and marks its tab, in both rows, as the selected one. */
    fun openTab(tab: TabsModel) {
        if (tab.tabOrignalName == "VIRTUAL_BOOTH" && AppPreferences.getInstance(this)?.getString("USER_ROLE", "") == "EXHIBITOR")
            return startActivity(Intent(this, com.torritra.ui.activity.exhibitorcentral.ExhibitorCentralActivity::class.java).putExtra("EXHIBITOR_ID", profile?.exhibitorId?.toString()))
        for (item in mobileTabs + receptionFragmentArray) item.setSelected(item.tabOrignalName == tab.tabOrignalName)
        binding.bottomTabsRecycler.adapter?.notifyDataSetChanged()
        receptionTabsAdapter?.notifyDataSetChanged()
        // Each showing gets a new screen of the section's kind, so it is built afresh from what the server holds now.
        val screen = tab.tabFragment.javaClass.newInstance().apply { arguments = tab.tabFragment.arguments }
        supportFragmentManager.beginTransaction().replace(R.id.mainContainer, screen).commit()
    }

    /** The section shown now: the tab marked selected. */
    val currentNavigation: TabsModel?
        get() = (mobileTabs + receptionFragmentArray).firstOrNull { it.isSelected() }

    /** Shows the section again with its screen rebuilt, as after a change it shows (a cancelled meeting). */
    fun loadNavigation(tab: TabsModel) = openTab(tab)

    /** Asks the server again for the user's navigation answer. */
    fun refreshNavigation() {
        navigationCallViewModel.loadNavigation()
    }

    /** Opens the section named [name] ("AGENDA"...) with [bundle] as its screen's arguments, when the app has it. */
    fun openModule(name: String, bundle: Bundle) {
        val tab = tabsMap[name] ?: return
        tab.tabFragment.arguments = bundle
        openTab(tab)
    }

    fun onReceptionTabsLoaded() {
        binding.receptionTabsRecycler.visibility = View.VISIBLE
    }

    /** Sends the user's time zone to the server; the listener keeps it once the server has it. */
    fun checkTimeZone(listener: TimeZoneChangeListener) {
        userTimeZoneViewModel.response.observe(this, listener)
        userTimeZoneViewModel.updateTimeZone(Request(Payload(mapOf("timeZone" to listener.tmv.element))))
    }

    fun setLoading(loading: Boolean) {
        binding.loader.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** The event's logo in the drawer, when the event turns it on and gives one. */
    fun updateEventLogo() {
        val prefs = AppPreferences.getInstance(this)
        val logo = prefs?.getString("EVENT_LOGO_IN_NAV", "").orEmpty()
        val show = prefs?.getBoolean("ENABLE_EVENT_LOGO_IN_NAV", false) == true && logo.isNotEmpty()
        binding.eventLogo.visibility = if (show) View.VISIBLE else View.GONE
        if (show) Glide.with(this).load(Store.imageBaseUrl + logo).into(binding.eventLogo)
    }

    /** The drawer's event name, and the platform's branding unless the event turns it off. */
    fun updateNavigationDrawer() {
        val prefs = AppPreferences.getInstance(this)
        binding.drawerEventName.text = prefs?.getString("EVENT_NAME", "")
        val branding = prefs?.getBoolean("IS_TORRITRA_BRANDING_ON", true) != false
        binding.drawerPoweredBy.visibility = if (branding) View.VISIBLE else View.GONE
    }

    /** The user's QR code is shown to the on-site members who have one. */
    fun isShowQrCode(memberGroup: List<MemberGroupItem?>?, profile: Profile?): Boolean =
        !profile?.qrCodeHash.isNullOrEmpty() && isOnSiteMember(memberGroup)

    /** visibleTo lists the member groups (ids, comma separated) that see a section; none means everyone. */
    fun isVisibleToUser(visibleTo: String?, profile: Profile?): Boolean =
        visibleTo.isNullOrBlank() || MyUtils.parseList(visibleTo).contains(profile?.memberGroup)

    /** The happening-now section (LiveSessionsFragment) shows in reception and in the bottom bar alike. */
    fun isHappeningNowVisible(inReception: Boolean): Boolean = true

    /** Whether the user's member group attends on site. */
    fun isOnSiteMember(memberGroup: List<MemberGroupItem?>?): Boolean =
        memberGroup.orEmpty().any { it?.id != null && it.id == profile?.memberGroup && it.attendanceType?.lowercase()?.contains("on_site") == true }

    /** Records whether a people or booth section shows, for the screens that list them. */
    fun updateTabVisibility(name: String, visible: Boolean) {
        val key = if (name == "VIRTUAL_BOOTH") "BOOTHS" else name
        AppPreferences.getInstance(this)?.putBoolean(key + "_TAB_VISIBILITY" + EventConfig.eventId, visible)
    }

    /** The event's time zone, under the event's dates. */
    fun applyEventSettings(settings: EventSettings?) {
        binding.eventTimezone.text = settings?.timezone?.description
    }

    /** The event's pictures, one page each, with arrows to the previous and next. */
    fun setEventData(items: List<EventDataItem>?) {
        val pictures = items.orEmpty().filter { !it.imgFileName.isNullOrEmpty() }
        binding.eventDataLayout.visibility = if (pictures.isEmpty()) View.GONE else View.VISIBLE
        binding.eventDataPager.adapter = object : PagerAdapter() {
            override fun getCount(): Int = pictures.size

            override fun isViewFromObject(view: View, item: Any): Boolean = view === item

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val picture = ImageView(this@MainActivity)
                Glide.with(this@MainActivity).load(Store.imageBaseUrl + pictures[position].imgFileName).into(picture)
                container.addView(picture)
                return picture
            }

            override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
                container.removeView(item as View)
            }
        }
        val arrows = PagerArrowListener(binding.previousArrow, binding.nextArrow, pictures)
        binding.eventDataPager.clearOnPageChangeListeners()
        binding.eventDataPager.addOnPageChangeListener(arrows)
        arrows.onPageSelected(binding.eventDataPager.currentItem)
        binding.previousArrow.setOnClickListener(ScreenClickListener(binding.eventDataPager))
        binding.nextArrow.setOnClickListener(ViewClickListener(binding.eventDataPager))
    }

    fun showPreview(previewData: String, activity: MainActivity) {
        activity.binding.previewBanner.text = previewData
        activity.binding.previewBanner.visibility = View.VISIBLE
    }

    /** Starts onboarding when the user's profile has not done it and the event asks for it. */
    fun checkOnboarding() {
        val done = profile?.onboardingDone
        if (navigateResponse?.showOnboarding == true && (done == null || done == "NO")) {
            AppPreferences.getInstance(this)?.putBoolean("IS_ONBOARD_STARTED", true)
            startActivityForResult(Intent(applicationContext, OnBoardingActivity::class.java), onboardingRequestCode)
        }
    }

    /** Folds the bottom sheet of tabs back to its first row. */
    fun disableBottomView() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    /** Before a filter sheet opens: the tabs sheet folds, so the filter sheet is not opened over it. */
    fun prepareForFilterSheet() {
        disableBottomView()
    }
}
