/*
 * Runs one search screen in several modes, picked by the camefrom extra. onCreate reads the extras
 * into fields, attaches the result and error observers, builds the radio filters for the mode and
 * adds a TextWatcher. The TextWatcher's branch for the mode resets that mode's paging state and
 * starts a request through loadRooms, loadSpeakers, loadAttendees, loadBravano or
 * loadFilteredBravano, or sends the session or lounge request itself. Answers come back through
 * LiveData observers; observeNext keeps a handler from receiving the answer an earlier search left
 * behind. Further pages are requested by a NestedScrollView listener when the view reaches the
 * bottom, gated by flags that the observers set: canLoadMoreAttendees, canLoadMoreExhibitorPages,
 * isLastPage and bravanoLoading.
 */
package com.torritra.ui.activity.search

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RadioButton
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import app.theme.ThemeColors
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.chat.AttendeeRequest
import com.torritra.models.chat.Attendees
import com.torritra.models.common.CommonResponse
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.lounge.LoungeRequest
import com.torritra.models.lounge.LoungeTablesItem
import com.torritra.models.roomresponse.RoomRequest
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.session.SessionRequest
import com.torritra.models.speakers.SpeakerRequest
import com.torritra.models.speakers.SpeakersItem
import com.torritra.models.statecall.EventSubsectionsItem
import com.torritra.models.virtualBooth.ExhibitorListRequest
import com.torritra.models.virtualBooth.BravanoItem
import com.torritra.models.virtualBooth.ExhibitorListResponse
import com.torritra.viewmodels.chat.AttendeeViewModel
import com.torritra.viewmodels.exhibitor.ExhibitorListViewModel
import com.torritra.viewmodels.lounge.LoungeViewModel
import com.torritra.viewmodels.room.RoomViewModel
import com.torritra.viewmodels.session.SessionViewModel
import com.torritra.viewmodels.speaker.SpeakerViewModel
import app.callbacks.HostActivity
import exhibitor.ExhibitorAdapter
import app.adapters.SpeakerAdapter
import app.adapters.NoOpTeamMemberListener
import app.config.EventConfig
import app.chat.DetailFragment
import app.chat.FilterFragment
import app.chat.PeopleFragment
import app.chat.SelectionDialog
import app.clip.MyUtils
import app.chat.databinding.ActivitySearchBinding
import app.search.ui.NoOpAttendeeListener
import app.search.ui.BaseSearchActivity
import app.search.ui.SearchConsumer
import app.search.ui.SearchResponseHandler
import app.search.ui.SearchResultObserver
import app.bravano.filter.ExhibitorFilterFragment
import app.adapters.AttendeeAdapter
import app.utils.AppPreferences
import app.utils.AppUtils
import utils.RadioGroupHelper
import com.torritra.viewmodels.search.SearchViewModel

/**
 * Search screen with several modes chosen by the "camefrom" extra, which holds the simple class
 * name of the launching screen: bravano, sessions, rooms, lounges and people (speakers and
 * attendees).
 */
class SearchActivity : BaseSearchActivity<ActivitySearchBinding>("SearchActivity"), View.OnClickListener {

    /**
     * Set by DataBindingUtil.setContentView in onCreate. Every listener and observer here reaches
     * its views through this binding, so none of them may be registered before that call.
     */
    lateinit var binding: ActivitySearchBinding


    //rooms
    private val roomViewModel: RoomViewModel by viewModels()
    /**
     * True once loadRooms has attached its roomList and roomStatus observers. A new room search
     * sets it false, so the next loadRooms removes the old roomList observers and attaches a
     * handler bound to the new query.
     */
    var roomsObserving: Boolean = false
    @JvmField var rooms: ArrayList<RoomsItem> = ArrayList()


    //attendee
    private val attendeeViewModel: AttendeeViewModel by viewModels()
    /**
     * Guards the attendee observers in loadAttendees. It goes false when an attendee search starts
     * and when an answer comes with a throwable or no response, so the next call removes the old
     * observers and attaches fresh ones.
     */
    var attendeesObserving = false
    /**
     * Built in onCreate over attendeeList. loadAttendees checks isInitialized before it empties
     * the adapter's list on a first page.
     */
    lateinit var attendeeAdapter: AttendeeAdapter
    /**
     * Attendees the attendeeList observer appends page by page. It is cleared when an attendee
     * search starts from page 0, and its size is the count shown by the delegate view-all link in
     * onClick.
     */
    private var attendees: ArrayList<Attendees> = ArrayList()
    /**
     * Page count from the last attendee answer. It is 0 until an answer arrives, and 0 when the
     * answer gives none. Attendee pages are numbered from 0, so with 3 pages the last page
     * requested is 2.
     */
    @JvmField var attendeeMaxPage: Int = 0

    //speaker

    private val speakerViewModel: SpeakerViewModel by viewModels()
    /**
     * Read only in onCreate, where it lets the speaker observers be attached once per activity.
     * The later assignments to false do not attach any new observers.
     */
    var speakerObserving: Boolean = false
    /**
     * Speakers the speakerList observer appends across pages. It is emptied whenever a speaker
     * search restarts from page 1, and its size is the count shown by the speaker view-all link in
     * onClick.
     */
    private var speakers: ArrayList<SpeakersItem> = ArrayList()

    //lounge

    private val loungeViewModel: LoungeViewModel by viewModels()
    /**
     * Cleared just before it is tested in the lounge branch of the TextWatcher. As a result, every
     * lounge search removes the response observers and attaches new ones with its own query.
     */
    var loungeObserving: Boolean = false
    @JvmField var loungeTables: ArrayList<LoungeTablesItem> = ArrayList()

    //exhibitor
    private val exhibitorViewModel: ExhibitorListViewModel by viewModels()
    /**
     * viewModels() with no key gives the activity one instance per class, so this property and
     * exhibitorViewModel refer to the same ExhibitorListViewModel. The All path and the
     * per-category path differ only in the LiveData they are shown from: filteredExhibitorList or
     * exhibitorList.
     */
    private val exhibitorFilterViewModel: ExhibitorListViewModel by viewModels()

    /**
     * Replaced by showBravano on every exhibitor answer.
     */
    lateinit var exhibitorAdapter: ExhibitorAdapter
    /**
     * Exhibitors shown in rvBravano or rvAllBravano, whichever received the last answer. Both
     * modes fill this one list, and showBravano empties it when an answer arrives while
     * currentPage is 0.
     */
    var bravano: ArrayList<BravanoItem> = ArrayList()
    /**
     * Holds every category name of every subsection, in extra order, or the list passed in from
     * reception. The All filter sends these with allCategory set.
     */
    private var categoryNames: ArrayList<String> = ArrayList()
    /**
     * Category names of the subsection whose radio button is checked. loadBravano and the scroll
     * listener send this list when allSelected is false. It stays empty until a subsection button
     * is picked.
     */
    private var filterCategories: ArrayList<String> = ArrayList()

    /**
     * Page size of exhibitor requests. It is set back to 10 whenever the category changes.
     */
    var exhibitorLimit = 10
    /**
     * One page counter shared by exhibitors, rooms and lounges. Exhibitor searches start it at 0,
     * and the exhibitor scroll listener raises it before each load. Room and lounge searches start
     * it at 1.
     */
    @JvmField var currentPage = 0
    /**
     * Subsections from the EXHIBITOR CATEGORY extra. Each label becomes a radio button after All.
     * The categoryList of a subsection supplies filterCategories when its button is checked.
     */
    var subsections: ArrayList<EventSubsectionsItem> = ArrayList()
    /**
     * Text of the running search, which paging listeners and radio changes send again. People
     * searches store it trimmed and the other modes store it as typed. Emptying the box sets it to
     * "" in the exhibitor and people modes.
     */
    @JvmField var searchQuery: String = ""
    /**
     * True while the All button is the checked exhibitor filter. It decides whether text changes
     * and paging call loadFilteredBravano with categoryNames or loadBravano with filterCategories.
     */
    var allSelected: Boolean = true

    //sessions

    private val sessionViewModel: SessionViewModel by viewModels()
    lateinit var agendaItems: ArrayList<AgendaItemItem>

    //People
    var peopleTypes: ArrayList<String> = arrayListOf()
    /**
     * Display labels from the PEOPLE_NAME extra, parallel to peopleTypes from PEOPLE_LIST:
     * peopleLabels[i] names the type at peopleTypes[i]. It must be at least as long as
     * peopleTypes, or the lookups in onCreate throw IndexOutOfBoundsException.
     */
    var peopleLabels: ArrayList<String> = arrayListOf()
    /**
     * True while the people search shows speakers and attendees together. Single-type setups, the
     * speaker and delegate buttons and the view-all links set it false. The All button sets it
     * true again.
     */
    @JvmField var showAllResults: Boolean = true
    /**
     * Starts as the DELEGATE string in onCreate and may be replaced by the label paired with
     * ATTENDEES. The people radio listener compares button text with this value, so the text must
     * match it exactly; speakerLabel below works the same way for SPEAKERS.
     */
    private var delegateLabel: String = ""
    private var speakerLabel: String = ""
    /**
     * Says which people list is active: 0 for speakers only, 1 for attendees only, 2 for both. It
     * starts from the SUB_PAGE extra, then follows the radio buttons, the view-all links and
     * single-type setups.
     */
    private var subPage: Int = 0

    /**
     * Sent unchanged in every AttendeeRequest. It is "" when the SIDEBAR_ID extra is missing.
     */
    private var sidebarId: String = ""
    /**
     * Sent as showLoggedinUser in every AttendeeRequest. It is "NO" unless the
     * IS_SHOWLOGGEDIN_USER extra gives another value.
     */
    private var showLoggedInUser: String = "NO"


    /**
     * Every people search and view-all click sets this to 0. The people scroll listener compares
     * it with 1 when subPage is 2.
     */
    private var selectedRadioIndex: Int = 0
    private var scrollPosition: Int = 0
    private var scrollOffset: Int = 0
    private var scrollState: Int = 0

    /**
     * Both layout managers are created only in the two exhibitor extras branches of onCreate.
     * Other modes never touch them.
     */
    private lateinit var categoryLayoutManager: LinearLayoutManager
    private lateinit var resultLayoutManager: LinearLayoutManager

    /**
     * This activity, assigned in onCreate before any extras branch builds layout managers or radio
     * buttons with it.
     */
    private lateinit var contextToPass: Context
    private var searchInput = ""
    /**
     * Simple class name from the camefrom extra, or "" when the extra is missing or empty. Every
     * mode switch in this class compares against it, and "" falls into the default branch of each
     * switch.
     */
    @JvmField var cameFrom = ""

    /**
     * Cleared in onPause.
     */
    private val disposables = CompositeDisposable()

    // What the result observers (SearchResultObserver, SearchResponseHandler) keep: the speakers
    // and the latest attendee page they show, and their counts and paging.
    @JvmField var speakerList: ArrayList<SpeakersItem> = ArrayList()
    @JvmField var attendeeList: ArrayList<Attendees> = ArrayList()
    /**
     * loadSpeakers sets this true just before each speaker fetch; loadAttendees does the same with
     * attendeeRequestPending for attendee fetches.
     */
    @JvmField var speakerRequestPending = false
    @JvmField var attendeeRequestPending = false
    /**
     * loadAttendees resets this to 0 whenever it requests the first page of a search.
     */
    @JvmField var attendeeResultCount = 0
    @JvmField var otherResultCount = 0
    @JvmField var otherResultList: ArrayList<Any> = ArrayList()
    @JvmField var isGlobalSearch = false
    @JvmField var filterText = ""
    @JvmField var searchLabel = ""
    @JvmField var totalPages = 0
    /**
     * Read by the room paging listener. While it is true, reaching the bottom requests nothing.
     */
    @JvmField var isLastPage = false

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

    }

    /**
     * The steps must stay in this order. First the status bar is styled and the layout is inflated
     * into binding. Next the extras are read into fields. Only then are observers, the TextWatcher
     * and the mode's radio group set up, because they read cameFrom, subsections, categoryNames
     * and the people lists. setOnScrollChangeListener keeps only the last listener set: the
     * exhibitor extras set one, and the room or people mode then replaces it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Default people labels, kept when PEOPLE_LIST has no matching type.
        delegateLabel = resources.getString(R.string.DELEGATE)
        speakerLabel = resources.getString(R.string.SPEAKER)

        window.statusBarColor = ThemeColors.getStatusBarColor(this)
        // calculateLuminance gives 0 for black and 1 for white. A mid grey of 0x80 in each channel
        // gives about 0.22, so it counts as dark and gets light icons.
        val isColorDark: Boolean = ColorUtils.calculateLuminance(window.statusBarColor) < 0.5

        // Dark status bar colours get light icons, light colours get dark icons
        val decorView: View = window.decorView
        var systemUiVisibility: Int = decorView.systemUiVisibility
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists from API 23 (M), so older versions keep their
        // flags unchanged. The flag is cleared with and plus inv() and set with or, so every other
        // visibility bit keeps its value.
        systemUiVisibility = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (isColorDark) {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        } else {
            systemUiVisibility
        }
        decorView.systemUiVisibility = systemUiVisibility

        binding = DataBindingUtil.setContentView<ActivitySearchBinding>(this,
            R.layout.activity_search
        )

        contextToPass = this@SearchActivity
        val extras = intent.extras

        // With no extras, every field keeps its default and cameFrom stays "", so the screen takes
        // the default layout.
        if (extras != null) {

            if (extras.containsKey("camefrom")) {
                // getString with a default never returns null, so the length check only rules out
                // an empty value, which leaves cameFrom as "".
                if (extras.get("camefrom") != null && (extras.getString("camefrom", "").length > 0)) {
                    cameFrom = extras.getString("camefrom", "")
                }
            }

            if (extras.containsKey("EXHIBITOR CATEGORY")) {
                // A missing extra, or one of the wrong type, becomes an empty list through the
                // safe cast.
                subsections =
                    (extras.getSerializable("EXHIBITOR CATEGORY") as? ArrayList<EventSubsectionsItem>)
                        ?: ArrayList()
                // Cleared first so the labels and names come from this extra alone.
                // exhibitorCategoryLabels is declared further down, but it is initialised with the
                // instance, before onCreate runs.
                exhibitorCategoryLabels.clear()
                categoryNames.clear()

                if (subsections.isNotEmpty()) {
                    // Worked case: a subsection labelled Seeds with categories A and B, and one
                    // labelled Tools with C, give labels [Seeds, Tools] and categoryNames [A, B,
                    // C]. Each label, categoryList and category name must be non-null, because the
                    // !! operators throw on null.
                    subsections.forEach { section ->
                        exhibitorCategoryLabels.add(section.label!!)
                        if (section.categoryList!!.isNotEmpty()) {
                            section.categoryList!!.forEach { category ->
                                categoryNames.add(category!!.exhibitorCategoryName!!)
                            }
                        }
                    }

                }

                // Plain vertical managers: one for the per-category list and one for the All
                // results.
                categoryLayoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)
                resultLayoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)

                with(binding.rvBravano) {
                    layoutManager = categoryLayoutManager
                }
                with(binding.rvAllBravano) {
                    layoutManager = resultLayoutManager
                }
                // The bottom is reached when scrollY is at least the content height minus the
                // viewport height. With 3000 px of content and a 1200 px viewport, that is scrollY
                // ≥ 1800. bravanoLoading blocks a second request until an exhibitor observer
                // clears it. currentPage advances before the load so the request asks for the next
                // page.
                binding.nestedScrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                        // check scroll down end of scrollView
                        if (canLoadMoreExhibitorPages &&
                            scrollY >= scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight
                        ) {
                            // The load-more indicator shows on every bottom event, even when
                            // bravanoLoading skips the request. The exhibitor list and error
                            // observers hide it again.
                            binding.progressLoadMore.visibility = View.VISIBLE
                            if (!bravanoLoading) {
                                bravanoLoading = true
                                currentPage++
                                if (allSelected) {
                                    // All mode asks across every category name; otherwise only the
                                    // checked subsection's names are sent.
                                    loadFilteredBravano(searchQuery, categoryNames)
                                } else {
                                    loadBravano(searchQuery, filterCategories)
                                }
                            }
                        }
                    })


            }


            if (extras.containsKey("EXHIBITOR EXHIBITOR_CATEGORY_FROM_RECEPTION")) {
                // This extra must be an ArrayList of strings; the cast throws if it is missing or
                // of another type. Here categoryNames is taken whole rather than gathered from
                // subsections, so unless EXHIBITOR CATEGORY also came, the radio group has only
                // the All button. The layout managers and paging listener are set up as in the
                // block above.
                categoryNames = extras.getStringArrayList("EXHIBITOR EXHIBITOR_CATEGORY_FROM_RECEPTION") as ArrayList<String>
                categoryLayoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)
                resultLayoutManager = LinearLayoutManager(contextToPass, LinearLayoutManager.VERTICAL, false)

                with(binding.rvBravano) {
                    layoutManager = categoryLayoutManager
                }
                with(binding.rvAllBravano) {
                    layoutManager = resultLayoutManager
                }

                binding.nestedScrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                        // check scroll down end of scrollView
                        if (canLoadMoreExhibitorPages &&
                            scrollY >= scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight
                        ) {
                            binding.progressLoadMore.visibility = View.VISIBLE
                            if (!bravanoLoading) {
                                bravanoLoading = true
                                currentPage++
                                if (allSelected) {
                                    loadFilteredBravano(searchQuery, categoryNames)
                                } else {
                                    loadBravano(searchQuery, filterCategories)
                                }
                            }
                        }
                    })


            }

            if(extras.containsKey("SUB_PAGE")){
                // Picks the initial people list; 0 when the extra has no int value.
                subPage = extras.getInt("SUB_PAGE",0)
            }
            if(extras.containsKey("MEMBER_ID")){
                val memberId = extras.getString("MEMBER_ID","")
            }

            if (extras.containsKey("SIDEBAR_ID")) {
                sidebarId = extras.getString("SIDEBAR_ID", "")
            }

            if (extras.containsKey("IS_SHOWLOGGEDIN_USER")) {
                showLoggedInUser = extras.getString("IS_SHOWLOGGEDIN_USER", "NO")
            }

            // Both people extras are cast without checks, so each must be an ArrayList of strings
            // when present.
            if (extras.containsKey("PEOPLE_LIST")) {
                peopleTypes = extras.getSerializable("PEOPLE_LIST") as ArrayList<String>
            }

            if (extras.containsKey("PEOPLE_NAME")) {
                peopleLabels = extras.getSerializable("PEOPLE_NAME") as ArrayList<String>
            }

        }


        HostActivity.setUpScreen(
            this@SearchActivity,
            this@SearchActivity,
            false,
            EventConfig.eventId,
            false,
            "SearchActivity",
            null
        )

        with(binding.searchLayoutWithBack) {
            imgBack.setOnClickListener(this@SearchActivity)
        }

        // Both view-all links go to onClick, which acts on them only in the people mode.
        binding.txtViewAllSpeakers.setOnClickListener(this)
        binding.txtViewAllDelegate.setOnClickListener(this)

        AppUtils.setCursorColor(
            binding.searchLayoutWithBack.edtTxtSearch, ThemeColors.getThemeColor(
                contextToPass, contextToPass.getString(R.string.PRIMARY_COLOR)
            )
        )

        val searchViewModel =
            ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(SearchViewModel::class.java)

        binding.swipeRefresh.setColorSchemeColors(ContextCompat.getColor(this, R.color.appColor))

        // Pull-to-refresh only stops its indicator; no search runs again.
        binding.swipeRefresh.setOnRefreshListener {
            binding.swipeRefresh.isRefreshing = false
        }

        // In the room search, each scroll event at or past the bottom requests the next room page,
        // currentPage, which the answer to the page before has advanced; after the last, none.
        if (cameFrom == FilterFragment::class.java.simpleName) {
            binding.nestedScrollView.setOnScrollChangeListener(
                NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                    if (scrollY >= scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight) {
                        // Next page of rooms once the bottom is reached
                        if (isLastPage) return@OnScrollChangeListener
                        loadRooms(searchQuery)
                    }
                })
        }


        // The result lists have their adapters from the start, so a first answer with no one found has one to signal.
        speakerAdapter = SpeakerAdapter(this, this, speakerList, emptyList<Any>(), "SearchActivity", emptyList<Any>(), NoOpTeamMemberListener(), "People", 0, AgendaItemItem())
        binding.rvSpeakers.adapter = speakerAdapter
        attendeeAdapter = AttendeeAdapter(attendeeList, this, this, "SearchActivity", NoOpAttendeeListener(), false)
        binding.rvAttendees.adapter = attendeeAdapter

        // speakerObserving is false when the activity is created, so this block always runs once
        // here.
        if (!speakerObserving) {
            speakerObserving = true
            speakerViewModel.speakerList.observe(this@SearchActivity) {
                binding.swipeRefresh.isRefreshing = false
                binding.rvSpeakers.hideShimmerAdapter()
                binding.progressLoadMore.visibility = View.GONE
                // An answer with a throwable or no response only resets the refresh, shimmer and
                // progress views; counts and lists stay as they were.
                val response = it.getResponse()
                if (it.throwable == null && response != null) {
                    // Missing pages count as 1. With 3 pages and speakerPage 1,
                    // canLoadMoreExhibitorPages becomes true. Once page 3 arrives, 3 < 3 is false,
                    // and the people scroll listener stops paging speakers.
                    speakerMaxPage = response.pages ?: 1
                    canLoadMoreExhibitorPages = speakerPage < speakerMaxPage

                    // Only the first answer of a search sets the title's activated state, true
                    // when that page holds speakers. Later pages leave the state alone.
                    if (speakerFirstPage) {
                        speakerFirstPage = false
                        binding.txtSpeakerTitle.isActivated = !response.speakers.isNullOrEmpty()
                    }

                    // Pages are appended, so every caller that restarts speakers from page 1
                    // clears this list first.
                    response.speakers?.let { list -> speakers.addAll(list) }
                    speakerAdapter.notifyDataSetChanged()
                }
            }
            speakerViewModel.response.observe(this@SearchActivity, SearchResultObserver(this@SearchActivity, 3))
        }
        // The error streams of every view model are observed whatever the mode. The integer given
        // to each SearchResultObserver is passed on unchanged.
        speakerViewModel.error.observe(this, SearchResultObserver(this, 0))
        attendeeViewModel.attendeeError.observe(this, SearchResultObserver(this, 0))
        exhibitorViewModel.exhibitorError.observe(this, SearchResultObserver(this, 1))
        roomViewModel.error.observe(this, SearchResultObserver(this, 2))
        loungeViewModel.error.observe(this, SearchResultObserver(this, 2))
        sessionViewModel.error.observe(this, SearchResultObserver(this, 2))



        with(binding.searchLayoutWithBack.edtTxtSearch) {

            background = null
            // Cleared before addTextChangedListener below, so this reset does not start a search.
            setText("")
            isFocusable = true
            isFocusableInTouchMode = true
            isEnabled = true
            isClickable = true
            AppUtils.alignText(
                contextToPass, this, Gravity.NO_GRAVITY
            )
            // Each tap also goes through ShowKeyboardTouchListener, which toggles the soft
            // keyboard.
            setOnTouchListener(ShowKeyboardTouchListener())
        }

        // The people search pages on scroll; the exhibitor and room searches keep their own listeners.
        if (cameFrom == PeopleFragment::class.java.simpleName) binding.nestedScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { scrollView, _, scrollY, _, _ ->
                // check scroll down end of scrollView
                if (scrollY >= scrollView.getChildAt(0).measuredHeight - scrollView.measuredHeight) {
                    // Speakers page when subPage is 0, or when subPage is 2 and selectedRadioIndex
                    // is 1; every other case pages attendees. speakerPage rises before
                    // loadSpeakers so the request asks for the next page, and loadSpeakers itself
                    // refuses any page past speakerMaxPage.
                    if (subPage == 0 || (subPage == 2 && selectedRadioIndex == 1)) {
                        if (canLoadMoreExhibitorPages) {
                            binding.progressLoadMore.visibility = View.VISIBLE
                            speakerPage++
                            this.speakerObserving = false
                            loadSpeakers(searchQuery)
                        }
                    } else if (canLoadMoreAttendees) {
                        binding.progressLoadMore.visibility = View.VISIBLE
                        attendeePage++
                        loadAttendees(searchQuery)
                    }
                }
            })

        with(binding.searchLayoutWithBack.edtTxtSearch) {
            // Only onTextChanged acts. On every change it picks the branch by cameFrom, so the
            // mode stays fixed for the life of the screen.
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int
                ) {


                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {


                    when (cameFrom) {

                        // Exhibitor mode. Text searches with the filter that is checked when the
                        // delayed run fires; empty text puts the filter back to All and shows the
                        // hint.
                        ExhibitorFilterFragment::class.java.simpleName -> {

                            if (s!!.isNotEmpty()) {
                                // Each keystroke with text posts its own run 100 ms later on the
                                // main looper. No earlier run is removed, so three quick
                                // characters schedule three runs.
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    searchQuery = s.toString()
                                    if (searchQuery.isNotEmpty()) {
                                        // The checked id is read when the run fires. findViewById
                                        // must find a RadioButton for it, or the cast throws.
                                        val selectedId: Int = binding.radioGrpSelection.checkedRadioButtonId
                                        val radioButton = this@SearchActivity.findViewById<View>(selectedId)
                                        val btnI = radioButton as RadioButton
                                        // Compared by text with the ALL string, so a subsection
                                        // labelled with that same text would count as All.
                                        allSelected =
                                            btnI.text.toString()
                                                .equals(resources.getString(R.string.ALL))
                                        binding.layoutSearchHint.visibility = View.GONE
                                        // A new query starts at page 0 with nothing marked as
                                        // loading, so showBravano replaces the old results when
                                        // the first answer arrives.
                                        bravanoLoading = false
                                        currentPage = 0

                                        if (!allSelected) {
                                            binding.layoutBravano.visibility = View.VISIBLE
                                            binding.layoutAllBravano.visibility = View.GONE

                                            currentPage = 0
                                            loadBravano(s.toString(), filterCategories)
                                        } else {
                                            binding.layoutBravano.visibility = View.GONE
                                            binding.layoutAllBravano.visibility = View.VISIBLE

                                            loadFilteredBravano(s.toString(), categoryNames)
                                        }


                                    }


                                }, 100)
                            } else {
                                // Emptying the box sends no request. It puts the filter back to
                                // All by hand rather than through RadioGroupHelper: child 0 is
                                // checked and given the tick drawable tinted with the accent
                                // colour, and every other button loses its drawables.
                                searchQuery = ""

                                val childCount = binding.radioGrpSelection.childCount

                                if (childCount > 0) {

                                    for (i in 0 until childCount) {
                                        val view = binding.radioGrpSelection.getChildAt(i)
                                        if (view is RadioButton) {
                                            if (i == 0) {
                                                with(view) {
                                                    isChecked = true
                                                    setCompoundDrawablesWithIntrinsicBounds(
                                                        0,
                                                        0,
                                                        R.drawable.ic_radio_tick,
                                                        0
                                                    )
                                                    for (drawable in this.compoundDrawables) {
                                                        if (drawable != null) {
                                                            // SRC_ATOP paints the accent colour only over the
                                                            // drawable's opaque pixels, so the tick keeps its
                                                            // shape.
                                                            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                                                ThemeColors.getThemeColor(
                                                                    this.context, context.getString(
                                                                        R.string.ACCENT_COLOR)), BlendModeCompat.SRC_ATOP)

                                                        }
                                                    }

                                                }


                                            } else {
                                                with(view) {
                                                    isChecked = false
                                                    setCompoundDrawablesWithIntrinsicBounds(
                                                        0, 0, 0, 0)
                                                }

                                            }
                                        }
                                    }
                                }

                                binding.radioGrpSelection.visibility = View.VISIBLE
                                binding.layoutRadioSelection.visibility = View.VISIBLE

                                binding.layoutSearchHint.visibility = View.VISIBLE
                                binding.layoutBravano.visibility = View.GONE
                                binding.layoutAllBravano.visibility = View.GONE


                            }


                        }

                        // Session mode sends one request per run with sendLiveAgenda "NO". It has
                        // no paging and no scroll listener.
                        DetailFragment::class.java.simpleName -> {
                            if (s!!.isNotEmpty()) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    searchQuery = s.toString()
                                    binding.radioGrpType.visibility = View.GONE
                                    binding.layoutDelegates.visibility = View.GONE
                                    binding.layoutSpeakers.visibility = View.GONE
                                    binding.layoutRooms.visibility = View.GONE
                                    binding.layoutSessions.visibility = View.VISIBLE
                                    binding.layoutSearchHint.visibility = View.GONE
                                    with(binding.rvSessions) {
                                        setDemoLayoutReference(R.layout.session_inner_list_item_shimmer)
                                        showShimmerAdapter()
                                    }
                                    sessionViewModel.disposable.clear()
                                    // The query is captured, so the handler gets the text this run
                                    // searched for even if searchQuery changes before the answer
                                    // arrives.
                                    val query = searchQuery
                                    val request = SessionRequest()
                                    request.search = query
                                    request.sendLiveAgenda = "NO"
                                    // AppPreferences is created on demand when no instance exists
                                    // yet. It is backed by a private SharedPreferences file whose
                                    // name joins the app name and Store.appType.
                                    if (AppPreferences.instance == null) {
                                        AppPreferences.instance = AppPreferences()
                                        val preferences = AppPreferences.instance
                                        if (preferences != null) {
                                            preferences.prefs = getSharedPreferences(
                                                StringBuilder("TORRITRA_APP_")
                                                    .append(getString(R.string.app_name))
                                                    .append('_')
                                                    .append(Store.appType)
                                                    .toString(),
                                                Context.MODE_PRIVATE
                                            )
                                        }
                                    }
                                    // The key is TimeZoneName_ followed by the event id, so for
                                    // event 42 it reads TimeZoneName_42. "" is the default passed
                                    // to getString, and "" is also sent when no preferences exist.
                                    val preferences = AppPreferences.instance
                                    request.time_zone = if (preferences != null) {
                                        preferences.getString("TimeZoneName_" + EventConfig.eventId, "")
                                    } else {
                                        ""
                                    }
                                    sessionViewModel.fetchSessions(
                                        MyUtils.isOnline(this@SearchActivity),
                                        Request(Payload(request))
                                    )
                                    // Either outcome hides the shimmer. Both observers are added
                                    // again on every run.
                                    sessionViewModel.sessionList.observe(this@SearchActivity) {
                                        binding.rvSessions.hideShimmerAdapter()
                                    }
                                    sessionViewModel.error.observe(this@SearchActivity) {
                                        binding.rvSessions.hideShimmerAdapter()
                                    }
                                    // removeObservers drops the handlers of earlier runs, so only
                                    // this query's SearchResponseHandler sees the answer, and
                                    // observeNext skips the answer the last search left in
                                    // response.
                                    sessionViewModel.response.removeObservers(this@SearchActivity)
                                    observeNext(sessionViewModel.response, SearchResponseHandler(this@SearchActivity, query, 3))
                                }, 100)
                            } else {
                                // Emptying the box hides the results and brings back the hint.
                                // txtSessionResult becomes INVISIBLE, so it keeps its space in the
                                // layout.
                                sessionViewModel.disposable.clear()
                                binding.layoutSearchHint.visibility = View.VISIBLE
                                binding.layoutBravano.visibility = View.GONE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.txtSessionResult.visibility = View.INVISIBLE
                            }
                        }

                        // Room mode. Each run restarts from page 1 and rebinds the room handler to
                        // the new query; the room scroll listener set in onCreate asks for later
                        // pages.
                        FilterFragment::class.java.simpleName -> {
                            if (s!!.isNotEmpty()) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    currentPage = 1
                                    searchQuery = s.toString()
                                    binding.radioGrpType.visibility = View.GONE
                                    binding.layoutDelegates.visibility = View.GONE
                                    binding.layoutSpeakers.visibility = View.GONE
                                    binding.layoutSessions.visibility = View.GONE
                                    binding.layoutLounges.visibility = View.GONE
                                    binding.layoutRooms.visibility = View.VISIBLE
                                    binding.layoutSearchHint.visibility = View.GONE
                                    with(binding.rvRooms) {
                                        setDemoLayoutReference(R.layout.layout_room_shimmer)
                                        showShimmerAdapter()
                                    }
                                    roomViewModel.disposable.clear()
                                    // Clearing roomsObserving makes loadRooms remove the old
                                    // roomList observers and attach a handler with this query.
                                    roomsObserving = false
                                    loadRooms(searchQuery)
                                }, 100)
                            } else {
                                binding.layoutSearchHint.visibility = View.VISIBLE
                                binding.layoutBravano.visibility = View.GONE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                            }
                        }

                        // Lounge mode. Each run asks for page 1 of the tables, 10 at a time,
                        // matching the query.
                        SelectionDialog::class.java.simpleName -> {
                            if (s!!.isNotEmpty()) {
                                val handler = Handler(Looper.getMainLooper())
                                handler.postDelayed({
                                    currentPage = 1
                                    searchQuery = s.toString()
                                    binding.layoutDelegates.visibility = View.GONE
                                    binding.layoutSpeakers.visibility = View.GONE
                                    binding.layoutSessions.visibility = View.GONE
                                    binding.layoutLounges.visibility = View.VISIBLE
                                    binding.layoutSearchHint.visibility = View.GONE
                                    binding.layoutRooms.visibility = View.GONE
                                    binding.radioGrpType.visibility = View.GONE
                                    loungeViewModel.disposable.clear()
                                    loungeObserving = false
                                    val query = searchQuery
                                    val request = Request(
                                        Payload(
                                            LoungeRequest(
                                                input = query, feature = MyUtils.parseList(""),
                                                showActiveTables = false, limit = 10,
                                                currentPage = currentPage
                                            )
                                        )
                                    )
                                    loungeViewModel.fetchLounges(MyUtils.isOnline(this@SearchActivity), request)
                                    // loungeObserving was cleared a few lines up, so this block
                                    // runs on every lounge search. removeObservers drops the
                                    // previous search's handlers before the new ones are added
                                    // with the current query.
                                    if (!loungeObserving) {
                                        loungeObserving = true
                                        loungeViewModel.response.removeObservers(this@SearchActivity)
                                        loungeViewModel.response.observe(this@SearchActivity) {
                                            binding.layoutLounges.visibility = View.VISIBLE
                                        }
                                        observeNext(loungeViewModel.response, SearchResponseHandler(this@SearchActivity, query, 1))
                                        loungeViewModel.error.observe(this@SearchActivity, SearchConsumer.errorSink)
                                    }
                                }, 100)
                            } else {
                                binding.layoutSearchHint.visibility = View.VISIBLE
                                binding.layoutLounges.visibility = View.GONE
                            }

                        }

                        // People mode. Text restarts the speaker list, the attendee list, or both,
                        // depending on showAllResults and subPage.
                        PeopleFragment::class.java.simpleName -> {

                            if (s!!.isNotEmpty()) {
                                // In All mode both lists restart: speakers from page 1 and
                                // attendees from page 0. Both paging flags stay false until the
                                // first answers set them, so scrolling loads nothing before then.
                                if (showAllResults) {
                                    selectedRadioIndex = 0
                                    speakerPage = 1
                                    attendeePage = 0
                                    searchQuery = s.toString().trim()
                                    exhibitorPage = 0
                                    canLoadMoreAttendees = false
                                    canLoadMoreExhibitorPages = false
                                    // subPage 2 marks both lists as shown, so the scroll listener
                                    // pages attendees unless selectedRadioIndex is 1.
                                    subPage = 2
                                    binding.layoutDelegates.visibility = View.VISIBLE
                                    binding.layoutSpeakers.visibility = View.VISIBLE
                                    binding.layoutSessions.visibility = View.GONE
                                    binding.layoutLounges.visibility = View.GONE
                                    binding.layoutSearchHint.visibility = View.GONE
                                    binding.layoutRooms.visibility = View.GONE
                                    binding.radioGrpType.setVisibility(View.GONE)
                                    binding.layoutSpeakerList.visibility = View.VISIBLE

                                    binding.layoutDelegateList.visibility = View.VISIBLE
                                    binding.radioGrpSelection.visibility = View.VISIBLE
                                    binding.txtViewAllSpeakers.visibility = View.VISIBLE
                                    binding.txtViewAllDelegate.visibility = View.VISIBLE

                                    speakerFirstPage = true

                                    with(binding.rvSpeakers) {
                                        setDemoLayoutReference(R.layout.layout_room_shimmer)
                                        showShimmerAdapter()
                                    }

                                    // speakerMaxPage goes back to 1 and speakers is emptied before
                                    // loadSpeakers, so the page-limit check and the appended
                                    // results both start afresh.
                                    speakerObserving = false
                                    attendeeMaxPage = 0
                                    speakerMaxPage = 1
                                    speakers.clear()
                                    loadSpeakers(searchQuery)


                                    with(binding.rvAttendees) {
                                        setDemoLayoutReference(R.layout.layout_room_shimmer)
                                        showShimmerAdapter()
                                    }

                                    // With attendeesObserving false, loadAttendees removes the old
                                    // attendee observers and attaches new ones with this query.
                                    attendeesObserving = false
                                    attendeeFirstPage = true
                                    attendees.clear()
                                    loadAttendees(searchQuery)


                                } else {
                                    // Only one list is searched. subPage 0 and 1 come from the
                                    // speaker and delegate buttons, the view-all links or a
                                    // single-type setup; any other value starts nothing here.
                                    when (subPage) {
                                        0 -> {
                                            selectedRadioIndex = 0
                                            speakerPage = 1
                                            exhibitorPage = 0
                                            canLoadMoreAttendees = false
                                            canLoadMoreExhibitorPages = false
                                            searchQuery = s.toString().trim()
                                            binding.layoutDelegates.visibility = View.GONE
                                            binding.layoutSpeakers.visibility = View.VISIBLE
                                            binding.layoutSessions.visibility = View.GONE
                                            binding.layoutLounges.visibility = View.GONE
                                            binding.layoutSearchHint.visibility = View.GONE
                                            binding.layoutRooms.visibility = View.GONE
                                            binding.radioGrpType.setVisibility(View.GONE)
                                            binding.layoutSpeakerList.visibility = View.VISIBLE
                                            binding.layoutDelegateList.visibility = View.GONE
                                            binding.txtViewAllSpeakers.visibility = View.GONE

                                            with(binding.rvSpeakers) {
                                                setDemoLayoutReference(R.layout.layout_room_shimmer)
                                                showShimmerAdapter()
                                            }
                                            this@SearchActivity.speakerObserving = false
                                            speakerFirstPage = true
                                            speakerMaxPage = 1

                                            speakers.clear()
                                            loadSpeakers(searchQuery)

                                        }
                                        1 -> {
                                            selectedRadioIndex = 0
                                            attendeePage = 0
                                            exhibitorPage = 0
                                            canLoadMoreAttendees = false
                                            canLoadMoreExhibitorPages = false
                                            searchQuery = s.toString().trim()
                                            binding.layoutDelegates.visibility = View.VISIBLE
                                            binding.layoutSpeakers.visibility = View.GONE
                                            binding.layoutSessions.visibility = View.GONE
                                            binding.layoutLounges.visibility = View.GONE
                                            binding.layoutSearchHint.visibility = View.GONE
                                            binding.layoutRooms.visibility = View.GONE
                                            binding.radioGrpType.setVisibility(View.GONE)
                                            binding.layoutSpeakerList.visibility = View.GONE
                                            binding.layoutDelegateList.visibility = View.VISIBLE
                                            binding.txtViewAllDelegate.visibility = View.GONE

                                            with(binding.rvAttendees) {
                                                setDemoLayoutReference(R.layout.layout_room_shimmer)
                                                showShimmerAdapter()
                                            }
                                            attendeesObserving = false
                                            attendeeFirstPage = true
                                            attendeeMaxPage = 0
                                            attendees.clear()
                                            loadAttendees(searchQuery)
                                        }
                                    }
                                }
                            } else {
                                // Emptying the box hides the people layouts but leaves the lists
                                // as they are. Later paging or radio changes send searchQuery "".
                                binding.layoutSearchHint.visibility = View.VISIBLE
                                binding.layoutSpeakers.visibility = View.GONE
                                binding.layoutDelegates.visibility = View.GONE
                                searchQuery = ""
                            }

                        }


                        else -> {

                            // Any other camefrom value, "" included, only swaps the default result
                            // layout for the sessions layout on each change, and no request is
                            // sent.
                            binding.layoutDefaultResult.visibility = View.GONE
                            binding.layoutSessions.visibility = View.VISIBLE
                            binding.layoutSearchHint.visibility = View.GONE
                        }
                    }

                }

                override fun afterTextChanged(s: Editable?) {


                }

            })
        }

        when {
            // The first branch takes any cameFrom outside the five modes. DetailFragment,
            // FilterFragment, SelectionDialog and PeopleFragment each have their own branch below,
            // so the final else is reached only for ExhibitorFilterFragment. ::class.simpleName
            // and ::class.java.simpleName give the same name for these classes.
            cameFrom != DetailFragment::class.simpleName &&
                    cameFrom != ExhibitorFilterFragment::class.java.simpleName &&
                    cameFrom != FilterFragment::class.java.simpleName &&
                    cameFrom != SelectionDialog::class.java.simpleName &&
                    cameFrom != PeopleFragment::class.java.simpleName -> {

                binding.layoutSessions.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.layoutDelegates.visibility = View.VISIBLE
                binding.layoutSpeakers.visibility = View.VISIBLE
                binding.radioGrpType.visibility = View.VISIBLE

                // The default layout starts with radioAll checked and showing the accent-tinted
                // tick.
                with(binding.radioAll) {
                    isChecked = true
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_radio_tick, 0)
                    for (drawable in this.compoundDrawables) {
                        if (drawable != null) {
                            drawable.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                ThemeColors.getThemeColor(
                                    this.context, context.getString(R.string.ACCENT_COLOR)
                                ), BlendModeCompat.SRC_ATOP
                            )
                        }
                    }
                }

                binding.radioGrpType.setOnCheckedChangeListener { _, _ ->
                }

            }
            // Sessions, rooms and lounges start with only the hint shown and no radio selection
            // row.
            cameFrom == DetailFragment::class.simpleName -> {

                binding.radioGrpType.setVisibility(View.GONE)
                binding.layoutDelegates.visibility = View.GONE
                binding.layoutSpeakers.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutSearchHint.visibility = View.VISIBLE
                binding.layoutRadioSelection.visibility = View.GONE

            }
            cameFrom == FilterFragment::class.simpleName -> {

                binding.radioGrpType.setVisibility(View.GONE)
                binding.layoutDelegates.visibility = View.GONE
                binding.layoutSpeakers.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE

                binding.layoutSearchHint.visibility = View.VISIBLE
                binding.layoutRadioSelection.visibility = View.GONE


            }
            cameFrom == SelectionDialog::class.simpleName -> {

                binding.radioGrpType.setVisibility(View.GONE)
                binding.layoutDelegates.visibility = View.GONE
                binding.layoutSpeakers.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE

                binding.layoutSearchHint.visibility = View.VISIBLE
                binding.layoutRadioSelection.visibility = View.GONE


            }
            // People mode starts with the hint and the selection row visible and no list shown.
            // The buttons are built from peopleTypes below.
            cameFrom == PeopleFragment::class.simpleName -> {

                binding.radioGrpType.setVisibility(View.GONE)
                binding.layoutDelegates.visibility = View.GONE
                binding.layoutSpeakers.visibility = View.GONE
                binding.layoutSessions.visibility = View.GONE
                binding.layoutRooms.visibility = View.GONE
                binding.layoutLounges.visibility = View.GONE

                binding.layoutSearchHint.visibility = View.VISIBLE
                binding.layoutRadioSelection.visibility = View.VISIBLE

                binding.radioGrpSelection.visibility = View.VISIBLE

                // Two or more types give three buttons in the order All, speakers, delegates;
                // onClick relies on indices 1 and 2 for the view-all links. Example: types
                // [SPEAKERS, ATTENDEES] with labels [Speakers, Members] make the buttons All,
                // Speakers, Members.
                if (peopleTypes.size >= 2) {

                    for (i in 0 until peopleTypes.size) {

                        if (peopleTypes[i] == "ATTENDEES") {
                            delegateLabel = peopleLabels[i]

                        }
                        if (peopleTypes[i] == "SPEAKERS") {
                            speakerLabel = peopleLabels[i]
                        }
                    }

                    binding.txtSpeakerTitle.text = speakerLabel
                    binding.txtDelegateTitle.text = delegateLabel
                    binding.txtViewAllSpeakers.text =
                        resources.getString(R.string.SEE_ALL_TITLE_RESULT, speakerLabel)
                    binding.txtViewAllDelegate.text =
                        resources.getString(R.string.SEE_ALL_TITLE_RESULT, delegateLabel)

                    val list: ArrayList<String> = arrayListOf()

                    list.add(0, resources.getString(R.string.ALL))
                    list.add(1, speakerLabel)
                    list.add(2, delegateLabel)
                    RadioGroupHelper.populate(binding.radioGrpSelection, this, list)

                    // The All button starts checked, and showAllResults keeps its initial true
                    // value.
                    with(binding.radioGrpSelection.getChildAt(0)) {
                        if (this is RadioButton) {
                            RadioGroupHelper.setSelected(this, true)
                            RadioGroupHelper.updateSelection(binding.radioGrpSelection, this.id)
                        }
                    }


                } else if (peopleTypes.size > 0) {

                    // A single type builds one button, sets showAllResults false and fixes
                    // subPage: 0 for speakers, 1 for attendees. A first type other than these two
                    // adds no buttons. An empty PEOPLE_LIST adds none and keeps the resource
                    // labels.
                    if (peopleTypes[0] == "SPEAKERS") {
                        speakerLabel = peopleLabels[0]
                        binding.txtSpeakerTitle.text = speakerLabel
                        binding.txtViewAllSpeakers.text =
                            resources.getString(R.string.SEE_ALL_TITLE_RESULT, speakerLabel)

                        val list: ArrayList<String> = arrayListOf()

                        list.add(speakerLabel)
                        RadioGroupHelper.populate(binding.radioGrpSelection, contextToPass, list)

                        with(binding.radioGrpSelection.getChildAt(0)) {
                            if (this is RadioButton) {
                                RadioGroupHelper.setSelected(this, true)
                                RadioGroupHelper.updateSelection(binding.radioGrpSelection, this.id)
                            }
                        }

                        showAllResults = false
                        subPage = 0

                    }


                    // Both tests read index 0, so at most one of them matches.
                    if (peopleTypes[0] == "ATTENDEES") {
                        delegateLabel = peopleLabels[0]
                        binding.txtDelegateTitle.text = delegateLabel
                        binding.txtViewAllDelegate.text =
                            resources.getString(R.string.SEE_ALL_TITLE_RESULT, delegateLabel)

                        val list: ArrayList<String> = arrayListOf()

                        list.add(delegateLabel)
                        RadioGroupHelper.populate(binding.radioGrpSelection, contextToPass, list)

                        with(binding.radioGrpSelection.getChildAt(0)) {
                            if (this is RadioButton) {
                                RadioGroupHelper.setSelected(this, true)
                                RadioGroupHelper.updateSelection(binding.radioGrpSelection, this.id)
                            }
                        }

                        showAllResults = false
                        subPage = 1


                    }


                }


                // Buttons are told apart by text, checked in the order All, speakerLabel,
                // delegateLabel, so a label equal to an earlier one takes the earlier branch. All
                // only changes visibility and reloads nothing. The other two restart their list
                // from the first page with the current searchQuery.
                binding.radioGrpSelection.setOnCheckedChangeListener { group, checkedId ->

                    val button = group.findViewById<View>(checkedId)
                    if (button is RadioButton) {
                        val label = button.text.toString()
                        // showAllResults is false for every button except All, whose branch sets
                        // it back to true.
                        showAllResults = false

                        when (label) {
                            resources.getString(R.string.ALL) -> {
                                subPage = 2
                                showAllResults = true
                                binding.layoutDelegates.visibility = View.VISIBLE
                                binding.layoutSpeakers.visibility = View.VISIBLE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutLounges.visibility = View.GONE
                                binding.layoutSearchHint.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.radioGrpType.setVisibility(View.GONE)
                                binding.layoutSpeakerList.visibility = View.VISIBLE
                                binding.layoutDelegateList.visibility = View.VISIBLE
                            }
                            speakerLabel -> {
                                subPage = 0
                                binding.layoutDelegates.visibility = View.GONE
                                binding.layoutSpeakers.visibility = View.VISIBLE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutLounges.visibility = View.GONE
                                binding.layoutSearchHint.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.radioGrpType.setVisibility(View.GONE)
                                binding.layoutSpeakerList.visibility = View.VISIBLE
                                binding.layoutDelegateList.visibility = View.GONE
                                binding.txtViewAllSpeakers.visibility = View.GONE

                                with(binding.rvSpeakers) {
                                    setDemoLayoutReference(R.layout.layout_room_shimmer)
                                    showShimmerAdapter()
                                }
                                this@SearchActivity.speakerObserving = false
                                speakerFirstPage = true
                                speakerMaxPage = 1

                                speakers.clear()
                                loadSpeakers(searchQuery)
                            }
                            delegateLabel -> {
                                subPage = 1
                                binding.layoutDelegates.visibility = View.VISIBLE
                                binding.layoutSpeakers.visibility = View.GONE
                                binding.layoutSessions.visibility = View.GONE
                                binding.layoutLounges.visibility = View.GONE
                                binding.layoutSearchHint.visibility = View.GONE
                                binding.layoutRooms.visibility = View.GONE
                                binding.radioGrpType.setVisibility(View.GONE)
                                binding.layoutSpeakerList.visibility = View.GONE
                                binding.layoutDelegateList.visibility = View.VISIBLE
                                binding.txtViewAllDelegate.visibility = View.GONE

                                with(binding.rvAttendees) {
                                    setDemoLayoutReference(R.layout.layout_room_shimmer)
                                    showShimmerAdapter()
                                }
                                attendeesObserving = false
                                attendeeFirstPage = true
                                attendeeMaxPage = 0
                                attendees.clear()

                                loadAttendees(searchQuery)
                            }
                        }
                    }
                }
            }

            else -> {
                // Exhibitor mode: the buttons are All followed by each subsection label, in the
                // order of the EXHIBITOR CATEGORY extra.
                binding.radioGrpType.setVisibility(View.GONE)
                binding.layoutRadioSelection.visibility = View.VISIBLE
                binding.radioGrpSelection.visibility = View.VISIBLE

                val list: ArrayList<String> = arrayListOf()

                list.add(0, resources.getString(R.string.ALL))
                list.addAll(exhibitorCategoryLabels)
                RadioGroupHelper.populate(binding.radioGrpSelection, this, list)
                with(binding.radioGrpSelection.getChildAt(0)) {

                    if (this is RadioButton) {
                        // Only the first button is marked, and nothing is requested until text is
                        // typed.
                        RadioGroupHelper.setSelected(this, true)
                    }

                }


                binding.layoutSearchHint.visibility = View.VISIBLE

                // A category change resets paging: page 0, page size 10, no more-pages flag and
                // nothing loading. It then searches the current query at once, even when that
                // query is empty.
                binding.radioGrpSelection.setOnCheckedChangeListener { group, checkedId ->
                    exhibitorPage = 0
                    currentPage = 0
                    exhibitorLimit = 10
                    canLoadMoreExhibitorPages = false
                    bravanoLoading = false
                    val button = group.findViewById<View>(checkedId)
                    if (button is RadioButton) {
                        val label = button.text.toString()

                        binding.layoutRooms.visibility = View.GONE

                        if (label == resources.getString(R.string.ALL)) {
                            binding.layoutBravano.visibility = View.GONE
                            binding.layoutAllBravano.visibility = View.VISIBLE
                            allSelected = true
                            loadFilteredBravano(searchQuery, categoryNames)
                        } else {
                            allSelected = false
                            binding.layoutBravano.visibility = View.VISIBLE
                            binding.layoutAllBravano.visibility = View.GONE

                            // The first subsection whose label equals the button text supplies the
                            // names. Null names are dropped, and an unknown label gives an empty
                            // list. With Seeds [A, B] and Tools [C], checking Tools sends [C].
                            filterCategories = ArrayList(
                                subsections.firstOrNull { it.label == label }
                                    ?.categoryList
                                    ?.mapNotNull { it?.exhibitorCategoryName }
                                    ?: emptyList()
                            )
                            loadBravano(searchQuery, filterCategories)
                        }
                    }
                }

            }
        }

    }

    /**
     * clear() disposes what disposables holds but, unlike dispose(), leaves the container able to
     * take new subscriptions after resume.
     */
    override fun onPause() {
        disposables.clear()
        super.onPause()
    }


    /**
     * Requests room page currentPage, 10 per page, with showLive "NO" and sort 1. Observers are
     * attached only while roomsObserving is false, so paging calls just fetch again. The handler
     * keeps the query from the call that attached it, and a new search clears the flag to rebind
     * it.
     */
    fun loadRooms(searchQuery: String) {

        val request = Request(
            Payload(
                RoomRequest(
                    showLive = "NO", page = currentPage, limit = 10,
                    input = searchQuery, sort = 1
                )
            )
        )
        roomViewModel.fetchRooms(MyUtils.isOnline(this@SearchActivity.applicationContext), request)

        if (!roomsObserving) {
            roomsObserving = true
            // removeObservers takes off every roomList observer of this activity, so the shimmer
            // observer is added again next to the new handler.
            roomViewModel.roomList.removeObservers(this@SearchActivity)
            roomViewModel.roomList.observe(this@SearchActivity) {
                binding.rvRooms.hideShimmerAdapter()
            }
            observeNext(roomViewModel.roomList, SearchResponseHandler(this@SearchActivity, searchQuery, 2))


            roomViewModel.roomStatus.observe(this@SearchActivity) {
                binding.rvRooms.hideShimmerAdapter()
            }

        }
    }

    fun loadSpeakers(searchQuery: String) {

        if (cameFrom == PeopleFragment::class.java.simpleName) {
            // The page limit applies only in people mode. With speakerMaxPage 3, pages 1 to 3 are
            // requested; page 4 returns at once and hides the progress indicator. Other modes
            // request any page.
            if (speakerPage > 1) {

                if (speakerPage > speakerMaxPage) {

                    canLoadMoreAttendees = false
                    binding.progressLoadMore.visibility = View.GONE

                    return
                }


            }
        }

        // People mode asks for sort 0 and other modes for sort 1. Each page holds 18 speakers and
        // starts from speakerPage.
        val request = Request(
            Payload(
                SpeakerRequest(
                    language = 0, featured = false,
                    sort = if (cameFrom == PeopleFragment::class.java.simpleName) 0 else 1,
                    limit = 18, page = speakerPage, input = searchQuery
                )
            )
        )
        // A new search starts the shown list afresh, as it does speakers.
        if (speakerFirstPage) speakerList.clear()
        // Set just before the fetch, so the flag is already true when any answer arrives.
        speakerRequestPending = true
        speakerViewModel.fetchSpeakers(MyUtils.isOnline(this), request)


        speakerViewModel.error.observe(this@SearchActivity, SearchConsumer.errorNoop)
    }


    fun loadAttendees(searchQuery: String) {

        if (cameFrom == PeopleFragment::class.java.simpleName) {
            // Attendee pages count from 0, so the test is >=. With attendeeMaxPage 3, page 2 is
            // the last sent and page 3 returns at once. attendeeMaxPage is 0 before any answer,
            // but page 0 skips this check, so the first request always goes out.
            if (attendeePage > 0) {

                if (attendeePage >= attendeeMaxPage) {

                    canLoadMoreAttendees = false
                    binding.progressLoadMore.visibility = View.GONE

                    return
                }


            }
        }


        // 24 attendees per page. agendaId and currentPage are sent as null, and paging goes by
        // page alone.
        val request =
            Request(

                Payload(
                    AttendeeRequest(
                        language = 0,
                        page = attendeePage,
                        limit = 24, sidebarId = sidebarId, agendaId = null,
                        currentPage = null, input = searchQuery, sort = 0,
                        showLoggedinUser = showLoggedInUser
                    )
                )

            )



        // A first page resets the count and empties the adapter's list before the fetch, so the
        // answers are added to an empty list.
        if (attendeeFirstPage) {
            attendeeResultCount = 0
            if (::attendeeAdapter.isInitialized) attendeeAdapter.attendees.clear()
        }
        attendeeRequestPending = true
        attendeeViewModel.fetchAttendees(request, 2)

        if (!attendeesObserving) {

            attendeesObserving = true
            attendeeViewModel.attendeeList.removeObservers(this@SearchActivity)
            attendeeViewModel.attendeeList.observe(this@SearchActivity) {
                binding.swipeRefresh.isRefreshing = false
                binding.rvAttendees.hideShimmerAdapter()
                binding.progressLoadMore.visibility = View.GONE
                val response = it.getResponse()
                // On failure the flag drops, so the next call removes and rebuilds the observers.
                // The lists and counts stay as they were.
                if (it.throwable != null || response == null) {
                    attendeesObserving = false
                } else {
                    // Missing pages count as 0. After page 0 of 3, 0 + 1 < 3 lets the scroll
                    // listener ask for page 1; after page 2, 3 < 3 stops it.
                    attendeeMaxPage = response.pages ?: 0
                    canLoadMoreAttendees = (attendeePage + 1) < attendeeMaxPage

                    if (attendeeFirstPage) {
                        attendeeFirstPage = false
                        binding.txtDelegateTitle.isActivated = !response.attendees.isNullOrEmpty()
                    }

                    // Pages are appended, so a new attendee search clears attendees before calling
                    // loadAttendees.
                    response.attendees?.let { list -> attendees.addAll(list) }
                    attendeeAdapter.notifyDataSetChanged()
                }
            }
            // Removing first keeps one attendee response handler at a time, the one bound to the
            // latest query.
            attendeeViewModel.attendeeResponse.removeObservers(this@SearchActivity)
            observeNext(attendeeViewModel.attendeeResponse, SearchResponseHandler(this@SearchActivity, searchQuery, 0))

        }

        attendeeViewModel.attendeeError.observe(this@SearchActivity, SearchConsumer.errorReporter)
    }


    override fun onDestroy() {
        roomViewModel.disposable.clear()
        speakerViewModel.disposable.clear()
        attendeeViewModel.disposable.clear()
        super.onDestroy()
    }

    /**
     * Declared here, but both are initialised with the instance, before onCreate. They stay true
     * until the first answer of a search, which uses them to set the title state. While true,
     * loadSpeakers clears speakerList and loadAttendees resets the attendee count and adapter
     * list.
     */
    private var speakerFirstPage = true
    private var attendeeFirstPage = true

    @SuppressLint("ResourceType")
    override fun onClick(v: View?) {
        // v must be non-null, or the !! throws.
        when (v!!.id) {

            R.id.imgBack -> {
                onBackPressed()
            }
            R.id.txtViewAllSpeakers -> {
                // The view-all links act only in people mode. They switch the shown list without
                // any new request.
                if (cameFrom == PeopleFragment::class.java.simpleName) {

                    selectedRadioIndex = 0



                    val speakersIndex = 1

                    // Index 1 is the speaker button only in the three-button layout built for two
                    // or more people types. The declared View type needs a child at that index.
                    val speakersButton: View = binding.radioGrpSelection.getChildAt(speakersIndex)

                    when (speakersButton) {
                        is RadioButton -> {
                            with(speakersButton) {
                                RadioGroupHelper.setSelected(this, true)
                                RadioGroupHelper.updateSelection(binding.radioGrpSelection, this.id)

                            }

                        }
                    }

                    // Child 0, the All button, is unchecked and loses its tick by hand.
                    val firstChild = 0

                    val childView: View = binding.radioGrpSelection.getChildAt(firstChild)

                    when (childView) {
                        is RadioButton -> {
                            with(childView) {

                                this.isChecked = false
                                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            }

                        }
                    }
                    // The count is the number of speakers loaded so far. For example, 18 loaded
                    // speakers under the label Speakers give 18, a space, the RESULT_FOUND_FOR
                    // string, a space and Speakers.
                    binding.txtSpeakerResultCount.text = StringBuilder()
                        .append(speakers.size)
                        .append(' ')
                        .append(getString(R.string.RESULT_FOUND_FOR))
                        .append(' ')
                        .append(speakerLabel)
                        .toString()

                    // Shows the speaker-only view. The lists keep what is already loaded, and the
                    // scroll listener now pages speakers because subPage is 0.
                    showAllResults = false
                    subPage = 0
                    binding.layoutDelegates.visibility = View.GONE
                    binding.layoutSpeakers.visibility = View.VISIBLE
                    binding.layoutSessions.visibility = View.GONE
                    binding.layoutLounges.visibility = View.GONE
                    binding.layoutSearchHint.visibility = View.GONE
                    binding.layoutRooms.visibility = View.GONE
                    binding.txtSpeakerResultCount.visibility = View.VISIBLE

                    binding.txtDelegateResultCount.visibility = View.GONE
                    binding.layoutSpeakerList.visibility = View.VISIBLE
                    binding.txtViewAllSpeakers.visibility = View.GONE
                    binding.layoutDelegateList.visibility = View.GONE

                }


            }
            R.id.txtViewAllDelegate -> {
                if (cameFrom == PeopleFragment::class.java.simpleName) {

                    selectedRadioIndex = 0



                    // Index 2 is the delegate button in the three-button layout; the same layout
                    // rule as the speaker link applies.
                    val delegatesIndex = 2

                    val delegatesButton: View = binding.radioGrpSelection.getChildAt(delegatesIndex)

                    when (delegatesButton){
                        is RadioButton -> {
                            with(delegatesButton){
                                RadioGroupHelper.setSelected(this, true)
                                RadioGroupHelper.updateSelection(binding.radioGrpSelection, this.id)

                            }

                        }
                    }

                    val firstChild = 0

                    val childView: View = binding.radioGrpSelection.getChildAt(firstChild)

                    when (childView){
                        is RadioButton -> {
                            with(childView){

                                this.isChecked = false
                                this.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)

                            }

                        }
                    }

                    // Built the same way from attendees.size and delegateLabel.
                    binding.txtDelegateResultCount.text = StringBuilder()
                        .append(attendees.size)
                        .append(' ')
                        .append(getString(R.string.RESULT_FOUND_FOR))
                        .append(' ')
                        .append(delegateLabel)
                        .toString()

                    showAllResults = false
                    subPage = 1
                    binding.layoutDelegates.visibility = View.VISIBLE
                    binding.layoutSpeakers.visibility = View.GONE
                    binding.layoutSessions.visibility = View.GONE
                    binding.layoutLounges.visibility = View.GONE
                    binding.layoutSearchHint.visibility = View.GONE
                    binding.layoutRooms.visibility = View.GONE
                    binding.txtSpeakerResultCount.visibility = View.GONE

                    binding.txtDelegateResultCount.visibility = View.VISIBLE
                    binding.layoutSpeakerList.visibility = View.GONE
                    binding.layoutDelegateList.visibility = View.VISIBLE

                    binding.txtViewAllDelegate.visibility = View.GONE
                }

            }

        }
    }

    /**
     * Each flag marks one observed LiveData: exhibitorList and exhibitorError for loadBravano,
     * filteredExhibitorList and exhibitorError for loadFilteredBravano. The shown code only ever
     * sets them true.
     */
    var exhibitorListObserved: Boolean = false
    var exhibitorCategoryObserved: Boolean = false
    var filterListObserved: Boolean = false
    var filterCategoryObserved: Boolean = false
    /**
     * Subsection labels, one per subsection in extra order. They follow All in the exhibitor radio
     * group.
     */
    var exhibitorCategoryLabels: ArrayList<String> = arrayListOf()

    /**
     * Searches only the given category names (allCategory false) through the view model's
     * fetchBravano. The exhibitorList observer below shows the answer in rvBravano.
     */
    fun loadBravano(searchQuery: String, categoryNames: ArrayList<String>) {

        val request =
            Request(

                Payload(
                    ExhibitorListRequest(

                        featured = false, allCategory = false, limit = exhibitorLimit,
                        currentPage = currentPage, categoryList = categoryNames,
                        input = searchQuery


                    )
                )

            )

        exhibitorViewModel.fetchBravano(MyUtils.isOnline(this), request)

        // Each LiveData is observed once per activity, and the flags stop later calls from adding
        // observers. Both observers clear bravanoLoading on success or error, so the scroll
        // listener can ask for the next page.
        if (!exhibitorListObserved) {
            exhibitorListObserved = true

            exhibitorViewModel.exhibitorList.observe(this@SearchActivity) {
                bravanoLoading = false
                binding.progressLoadMore.visibility = View.GONE
                showBravano(binding.rvBravano, it)
            }
        }

        if (!exhibitorCategoryObserved) {
            exhibitorCategoryObserved = true

            exhibitorViewModel.exhibitorError.observe(this@SearchActivity) {
                bravanoLoading = false
                binding.progressLoadMore.visibility = View.GONE
            }
        }


    }

    /**
     * Set true by the exhibitor scroll listener before a request, and cleared by the list and
     * error observers. Text and category changes also set it false directly.
     */
    @JvmField var bravanoLoading: Boolean = false
    /**
     * The speaker observer sets this to speakerPage < speakerMaxPage. Each people search and
     * category change clears it. The exhibitor and people scroll listeners both read it.
     */
    var canLoadMoreExhibitorPages: Boolean = false
    /**
     * The attendee observer sets this. Each people search clears it, and so does loadSpeakers or
     * loadAttendees on reaching its page limit.
     */
    var canLoadMoreAttendees: Boolean = false

    var exhibitorPage: Int = 0
    @JvmField var attendeePage: Int = 0
    /**
     * Speaker pages start at 1 and attendee pages at 0; each people search resets both to these
     * values.
     */
    @JvmField var speakerPage: Int = 1

    lateinit var speakerAdapter: SpeakerAdapter
    /**
     * Page count from the last speaker answer, 1 when the answer gives none. Speaker searches put
     * it back to 1.
     */
    @JvmField var speakerMaxPage: Int = 1

    /**
     * Searches across all categories (allCategory true) by subscribing to the repository directly.
     * The call runs on the io scheduler, the answer is posted to filteredExhibitorList on the main
     * thread, and the observer below shows it in rvAllBravano.
     */
    fun loadFilteredBravano(searchQuery: String, categories: ArrayList<String>) {

        val request =
            Request(

                Payload(
                    ExhibitorListRequest(

                        featured = false, allCategory = true, categoryList = categories,
                        input = searchQuery, limit = exhibitorLimit, currentPage = currentPage


                    )
                )

            )

        val model = exhibitorFilterViewModel
        // The subscription is kept in the view model's disposable. exhibitorFilterViewModel is the
        // same instance as exhibitorViewModel.
        model.disposable.add(
            model.repository.getBravano(MyUtils.isOnline(this), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> model.filteredExhibitorList.postValue(response) })

        // Observed once, as in loadBravano. Clearing bravanoLoading re-enables the scroll
        // listener.
        if (!filterListObserved) {
            filterListObserved = true

            exhibitorFilterViewModel.filteredExhibitorList.observe(this@SearchActivity) {
                bravanoLoading = false
                binding.progressLoadMore.visibility = View.GONE
                showBravano(binding.rvAllBravano, it)
            }

        }

        if (!filterCategoryObserved) {
            filterCategoryObserved = true

            exhibitorFilterViewModel.exhibitorError.observe(this@SearchActivity) {
                bravanoLoading = false
                binding.progressLoadMore.visibility = View.GONE
            }

        }
    }



    /**
     * Passes the touch to the EditText's own onTouchEvent so focus and cursor placement still
     * happen, then asks InputMethodManager to toggle the soft keyboard. Touches on views other
     * than EditText do nothing here.
     */
    class ShowKeyboardTouchListener : View.OnTouchListener {
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {

            if (v is EditText) {
                v.onTouchEvent(event)
                val imm =
                    v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(
                    InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY
                )
            }
            // Returning false leaves the event unconsumed.
            return false

        }

    }

    /** Hands a search's handler the answers that come after this call, not the one the last search left. */
    private fun <T> observeNext(data: LiveData<T>, handler: Observer<Any>) {
        // LiveData hands a new observer its current value as soon as the owner is active.
        // Comparing by reference with the value held at this call drops that replay. Example: a
        // search left answer R1; the new handler receives R1, skips it, then handles R2. An answer
        // that is the very same object as last is skipped too.
        val last = data.value
        // Each call adds a new observer, so the callers remove older observers of the same
        // LiveData first.
        data.observe(this) { if (it !== last) handler.onChanged(it) }
    }

    /** Shows the exhibitors found in the given list; page 0 of a search replaces those shown. */
    private fun showBravano(list: RecyclerView, response: CommonResponse<ExhibitorListResponse>) {
        // currentPage is read when the answer arrives, so it must still hold the page that was
        // requested. With 10 per page, pages 0 and 1 show 20 exhibitors. A new search sets
        // currentPage to 0, and its first answer replaces them.
        if (currentPage == 0) bravano.clear()
        response.success?.data?.bravano?.let { bravano.addAll(it) }
        // A new adapter over the shared bravano list is set on the given list for every answer.
        exhibitorAdapter = ExhibitorAdapter(bravano)
        list.adapter = exhibitorAdapter
    }

    /** A page of the polls this screen hosts has come: the load-more progress hides. */
    fun onPollsLoaded() {
        binding.progressLoadMore.visibility = View.GONE
    }

    companion object {
        const val ZERO: Int = 0
    }
}
