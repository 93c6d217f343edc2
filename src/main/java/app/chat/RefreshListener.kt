/*
 * Routes a swipe refresh to one of eight screen types. Each constructor tags its target with a
 * kind from 0 to 7. onRefresh uses that kind to cast target back and run that screen's
 * reset-and-load steps. Kinds 0 to 4 stop the refresh indicator themselves; kinds 5, 6 and 7 leave
 * it to the screen.
 */
package app.chat

import android.view.View
import android.widget.RadioButton
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.onboarding.BoothBookmarkFragment
import app.booth.BoothFilterFragment
import app.onboarding.NotesFragment
import app.callbacks.HostActivity
import app.exhibitor.ExhibitorFragment
import com.torritra.ui.activity.main.MainActivity

// Resets the paging state of the screen it was created for and reloads it on a swipe refresh.
class RefreshListener : SwipeRefreshLayout.OnRefreshListener {
    /**
     * kind alone decides the cast in onRefresh, so it must match the constructor that stored
     * target.
     */
    val kind : Int
    val target : Any

    constructor(target: SelectionDialog){
        this.kind = 0
        this.target = target
    }

    constructor(target: ReceptionFragment){
        this.kind = 1
        this.target = target
    }

    constructor(target: FilterFragment){
        this.kind = 2
        this.target = target
    }

    constructor(target: ExhibitorFragment){
        this.kind = 3
        this.target = target
    }

    constructor(target: ChatFragment){
        this.kind = 4
        this.target = target
    }

    constructor(target: BoothBookmarkFragment){
        this.kind = 5
        this.target = target
    }

    constructor(target: BoothFilterFragment){
        this.kind = 6
        this.target = target
    }

    constructor(target: NotesFragment){
        this.kind = 7
        this.target = target
    }

    override fun onRefresh() {
        when(kind){
            0 ->{
                with(target as SelectionDialog){
                    // mPage restarts at 1 while currentPage restarts at 0. fromSessions is only
                    // set to true here, when the dialog's shared sourceScreen names
                    // SessionsFragment; otherwise it keeps its earlier value.
                    mPage = 1
                    currentPage = 0
                    isLoading = false
                    isLastPage = false
                    isFiltered = false
                    if (SelectionDialog.sourceScreen == SessionsFragment::class.java.simpleName)
                        fromSessions = true

                    mGetSessionList(fromSessions)
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            1 ->{
                with(target as ReceptionFragment){
                    // When the caller is "MainActivity", nothing reloads and only the spinner is
                    // stopped.
                    if (callerName != "MainActivity") {
                        refreshHeader()
                        // Each section is hidden when the host reports an empty name for its
                        // module, and is loaded otherwise. A host that is not a HostActivity loads
                        // every section.
                        if (requireActivity() is HostActivity && (requireActivity() as HostActivity).getModuleName("ROOMS").isEmpty()) {
                            binding?.roomsLayout?.visibility = View.GONE
                        } else loadRooms()

                        if (requireActivity() is HostActivity && (requireActivity() as HostActivity).getModuleName("AGENDA").isEmpty()) {
                            binding?.agendaLayout?.visibility = View.GONE
                            binding?.liveSessionsLayout?.visibility = View.GONE
                        } else {
                            loadAgenda()
                            loadSessions()
                        }

                        if (requireActivity() is HostActivity && (requireActivity() as HostActivity).getModuleName("LEADERBOARD").isEmpty()) {
                            binding?.leaderboardLayout?.visibility = View.GONE
                        } else loadLeaderboard()

                        // People uses a narrower rule. When the module is not hidden, speakers
                        // load only in a MainActivity with at least two enabled modules, or whose
                        // first enabled module is "SPEAKERS". For example, ["SPEAKERS"] loads them
                        // and ["AGENDA"] does not.
                        if (requireActivity() is HostActivity && (requireActivity() as HostActivity).getModuleName("PEOPLE").isEmpty()) {
                            binding?.peopleLayout?.visibility = View.GONE
                        } else if (requireActivity() is MainActivity) {
                            if ((hostActivity as MainActivity).enabledModules.size >= 2) {
                                loadSpeakers()
                            } else if (!(hostActivity as MainActivity).enabledModules.isNullOrEmpty() && (hostActivity as MainActivity).enabledModules[0] == "SPEAKERS") {
                                loadSpeakers()
                            }
                        }

                        if (requireActivity() is HostActivity && (requireActivity() as HostActivity).getModuleName("MEETINGS").isEmpty()) {
                            binding?.meetingsLayout?.visibility = View.GONE
                        } else {
                            loadMeetings()
                        }

                        // updateSections runs after every loader call for the visible sections.
                        updateSections()
                    }

                    binding?.swipeRefresh?.isRefreshing = false
                }
            }
            2 ->{
                with(target as FilterFragment){
                    // The page number goes back to 1, the unfavourited list and filter flag are
                    // cleared, and then data is fetched. From SessionsFragment only
                    // fetchFromSessions runs; otherwise both the sessions and the filter options
                    // are fetched.
                    mPageNumber = 1
                    mPageSize = 0
                    mUnFavSessionListItem.clear()
                    hasFilters = false
                    refreshList = true
                    if (sourceScreen == SessionsFragment::class.java.simpleName) {
                        fetchFromSessions()
                    } else {
                        fetchSessions()
                        fetchFilters()
                    }
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            3 ->{
                with(target as ExhibitorFragment){
                    // Bravano get no direct reload call here; only the search text is cleared.
                    binding.swipeRefresh.isRefreshing = false
                    binding.searchBar.searchInput.setText("")
                }
            }
            4 ->{
                with(target as ChatFragment){
                    // Chat paging restarts at page 0, and the service and delivery flags are
                    // cleared before loadChats.
                    chatPage = 0
                    mPageSize = 0
                    invokeService = false
                    isMsgDeliveryCompleted = false
                    loadChats()
                    binding.swipeRefresh.isRefreshing = false
                }
            }
            5 ->{
                with(target as BoothBookmarkFragment){
                    // Unlike the other resets, this one sets isLastPage to true and refreshList to
                    // false. pageListSize takes pageSize, the counters go to 0, and the
                    // unfavourited booths are cleared before loadBooths(true).
                    isPullRefresh = true
                    pageListSize = pageSize
                    currentPage = 0
                    mPageSize = 0
                    isLastPage = true
                    refreshList = false
                    mmPage = 0
                    mUnFavBoothListItem.clear()
                    loadBooths(true)
                }
            }
            6 ->{
                with(target as BoothFilterFragment){
                    // Both branches restart at page 0. The only difference is the argument: "YES"
                    // when the filter switch is on and "NO" when it is off.
                    if (binding.filterSwitch.isChecked) {
                        currentPage = 0
                        applyFilter("YES")
                    } else {
                        currentPage = 0
                        applyFilter("NO")
                    }
                }
            }
            else ->{
                // The constructors only produce kinds 0 to 7, so else handles only NotesFragment.
                // It re-applies the checked note type and passes true.
                with(target as NotesFragment){
                    val checkedId = binding.radioGrpSelection.checkedRadioButtonId
                    val radioButton: RadioButton = binding.radioGrpSelection.findViewById(checkedId)
                    onNoteTypeSelected(radioButton.text.toString(), true)
                }
            }
        }
    }
}
