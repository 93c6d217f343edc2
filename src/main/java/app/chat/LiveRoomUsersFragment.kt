/*
 * Every page request is a joinRoom call that carries the room id, the signed-in user's id and name
 * from preferences, and the page. Answers reach ResponseObserver(this). Loading is triggered in
 * three ways: when the view opens, when the list scrolls to its end (only if isLoading and
 * isLastPage are both false), and when the switch changes, which first resets to page 0.
 */
package app.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.utils.AppPreferences
import app.utils.onScrolledToEnd
import com.cooltechworks.views.shimmer.ShimmerRecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.viewmodels.room.RoomViewModel

/** The users of a live room (argument "roomId", of type "roomType"), paged from 0; opening it joins the room. */
class LiveRoomUsersFragment : Fragment() {
    lateinit var fragmentLayoutBinding: Binding
    val users: MutableList<Any> = ArrayList()
    var currentPage = 0
    var totalPages = 0
    var isLastPage = false
    /**
     * Set by loadPage, and it blocks scroll-end loads while true.
     */
    var isLoading = false
    val roomType: String?
        get() = arguments?.getString("roomType")
    val canManage: Boolean
        get() = arguments?.getBoolean("canManage") == true
    /**
     * Created on first use, which is onViewCreated. It is scoped to this fragment but uses the
     * activity's default factory.
     */
    private val roomViewModel by lazy { ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[RoomViewModel::class.java] }

    /** The view model the user rows act through (mute, remove). */
    fun interactionViewModel(): ViewModel = roomViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_live_room_users, container, false)
        fragmentLayoutBinding = Binding(view.findViewById(R.id.userList), view.findViewById(R.id.spectatorSwitch), view.findViewById(R.id.emptyView))
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = fragmentLayoutBinding.userList
        list.layoutManager = LinearLayoutManager(requireContext())
        list.onScrolledToEnd { if (!isLoading && !isLastPage) loadPage() }
        // The switch's checked state is not sent; any change simply reloads from the first page.
        fragmentLayoutBinding.spectatorSwitch.setOnCheckedChangeListener { _, _ -> currentPage = 0; loadPage() }
        roomViewModel.response.observe(viewLifecycleOwner, ResponseObserver(this))
        loadPage()
    }

    fun loadPage() {
        isLoading = true
        val prefs = AppPreferences.getInstance(requireContext())
        // The page is sent one-based: currentPage 0 goes out as "page" 1. If preferences are null,
        // the user fields go out as null.
        roomViewModel.joinRoom(Request(Payload(mapOf("roomId" to arguments?.getString("roomId"), "userId" to prefs?.getString("LoggedInUSerMongoId", ""),
            "firstName" to prefs?.getString("FIRST_NAME", ""), "lastName" to prefs?.getString("LAST_NAME", ""), "page" to currentPage + 1, "limit" to 10))))
    }

    class Binding(@JvmField val userList: ShimmerRecyclerView, @JvmField val spectatorSwitch: CompoundButton, @JvmField val emptyView: View)
}
