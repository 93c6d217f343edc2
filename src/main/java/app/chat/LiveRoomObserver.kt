/*
 * Reacts to room data for a RoomFragment, with kind choosing how the value is handled. Kind 0
 * treats it as a paged room list: it hides the host activity's loader, appends each page's rooms
 * to the fragment's shared roomList, builds the list adapter on page 1 and notifies it on later
 * pages, then advances page until the last one. Kind 1 fills the horizontal rooms pager and starts
 * a Timer that slides it at a fixed interval. Any other kind treats the value as an Error, sets
 * hasLiveRoomsError and shows it.
 */
package app.chat

import android.view.View
import androidx.lifecycle.Observer
import androidx.viewpager2.widget.ViewPager2
import app.adapters.RoomListAdapter
import app.adapters.RoomPagerAdapter
import app.transformers.DepthPageTransformer
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity
import java.util.Timer

class LiveRoomObserver(val fragment: RoomFragment, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val roomResponse: RoomResponse?
                val commonResponse: CommonResponse<*>
                // A null value or any type other than CommonResponse makes this cast throw.
                commonResponse = value as CommonResponse<*>
                // Only these two host activity types have their loader hidden; any other host is
                // left untouched here.
                if (fragment.hostActivity is MainActivity) {
                    (fragment.hostActivity as MainActivity).hideLoader()
                } else if (fragment.hostActivity is ViewAllNavigationActivity) {
                    (fragment.hostActivity as ViewAllNavigationActivity).hideLoader()
                }
                if (commonResponse.getError() == null) {
                    // No null check guards this cast, so a missing success object or data makes it
                    // throw.
                    roomResponse = commonResponse.getSuccess()?.getData() as RoomResponse
                    // Page 1 means a fresh load, so earlier rooms are dropped before this
                    // response's rooms are added.
                    if (fragment.page == 1) {
                        fragment.roomList.clear()
                    }

                    // With null or empty rooms nothing is added and the adapter is neither rebuilt
                    // nor notified.
                    if (roomResponse.rooms != null && !roomResponse.rooms.isEmpty()) {
                        if (fragment.page == 1) {
                            fragment.layoutReceptionMainBinding.layoutRooms.visibility = View.VISIBLE
                        }
                        fragment.roomList.addAll(roomResponse.rooms)
                        // The adapter is built once per fresh load over the shared roomList, so
                        // later pages only need a notify.
                        if (fragment.page == 1) {
                            fragment.roomListAdapter = RoomListAdapter(
                                fragment.roomList,
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                RoomFragment::class.java.simpleName
                            )
                            fragment.layoutReceptionMainBinding.recyclerViewRooms.adapter = fragment.roomListAdapter
                        } else {
                            // The !! expects an earlier page-1 response with rooms to have created
                            // roomListAdapter.
                            fragment.roomListAdapter!!.notifyDataSetChanged()
                        }

                    }
                    // totalPages is read only from the first page's response and kept for the
                    // later pages.
                    if (fragment.page == 1) {
                        fragment.totalPages = 0
                        // Any exception from the conversion is ignored, leaving totalPages at 0,
                        // which makes this the last page.
                        try {
                            if (roomResponse.totalPages != null) {
                                fragment.totalPages = roomResponse.totalPages.toInt()
                            }
                        } catch (e: Exception) {
                        }

                    }
                    // For example, with totalPages 3, pages 1 and 2 are not last, so page moves to
                    // 2 and then 3; on page 3 totalPages equals page and page stays 3. A count of
                    // 0 or 1 ends paging at once.
                    fragment.isLastPage =
                        fragment.totalPages == 0 || fragment.totalPages == 1 || fragment.totalPages == fragment.page
                    // move on to the next page while more pages remain
                    if (!fragment.isLastPage) {
                        fragment.page++
                    }
                } else {
                    var errorMsg = ""
                    if (commonResponse.getError() != null) {
                        errorMsg = commonResponse.getError()?.message.toString()
                    }
                    AppUtils.showError(
                        fragment.requireActivity(),
                        null,
                        errorMsg,
                        true
                    )
                }
                // Cleared on both the success and the error branch, together with the fragment's
                // own loader, once the response is handled.
                fragment.isLoading = false
                fragment.hideLoader()
            }
            // Kind 1 drives the auto-sliding rooms pager; it touches neither the host activity's
            // loader nor the paging state.
            1 -> {
                val roomResponse: RoomResponse?
                val commonResponse: CommonResponse<*>
                commonResponse = value as CommonResponse<*>
                if (commonResponse.getError() == null) {
                    roomResponse = commonResponse.getSuccess()?.getData() as RoomResponse
                    // No rooms hides the pager and starts no timer.
                    if (roomResponse.rooms == null || roomResponse.rooms.isEmpty()) {
                        fragment.layoutReceptionMainBinding.viewPagerRooms.visibility = View.GONE
                    } else {
                        fragment.layoutReceptionMainBinding.viewPagerRooms.visibility = View.VISIBLE
                        val adapter =
                            RoomPagerAdapter(
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                roomResponse.rooms,
                                RoomFragment::class.java.simpleName
                            )
                        fragment.layoutReceptionMainBinding.viewPagerRooms.adapter = adapter
                        fragment.layoutReceptionMainBinding.viewPagerRooms.orientation = ViewPager2.ORIENTATION_HORIZONTAL
                        // Keeps up to three pages on each side of the current one built.
                        fragment.layoutReceptionMainBinding.viewPagerRooms.offscreenPageLimit = 3
                        // Both dimensions are read as whole pixels and passed as floats to
                        // DepthPageTransformer along with the fragment.
                        val pageMargin =
                            fragment.resources.getDimensionPixelOffset(R.dimen.pageMargin)
                                .toFloat()
                        val pageOffset =
                            fragment.resources.getDimensionPixelOffset(R.dimen.offset).toFloat()

                        fragment.layoutReceptionMainBinding.viewPagerRooms.setPageTransformer(
                            DepthPageTransformer(pageOffset, pageMargin, fragment)
                        )
                        // The interval is in seconds and is turned into milliseconds below; for
                        // example 5 gives a 5000 ms period.
                        val time: Int = fragment.slideIntervalSeconds
                        // slides the rooms pager automatically every `time` seconds
                        fragment.timer = Timer()
                        // The slide task runs on the Timer's own thread, not on the main thread.
                        fragment.slideTask = RoomFragment.RoomSlideTask(
                            fragment.requireActivity(),
                            0,
                            roomResponse.rooms,
                            fragment.layoutReceptionMainBinding.viewPagerRooms
                        )
                        // The first run has no delay, then it repeats every time * 1000 ms until
                        // the timer is cancelled.
                        fragment.timer!!.scheduleAtFixedRate(
                            fragment.slideTask,
                            0,
                            time * 1000L
                        )

                    }
                } else {
                    // Logs to standard output, then shows the error's message, or empty text when
                    // there is no error or message.
                    println("Error Live room1")
                    var errorMsg = ""
                    if (commonResponse.getError() != null) {
                        errorMsg = commonResponse.getError()?.message ?: ""
                    }
                    AppUtils.showError(fragment.requireActivity(), null, errorMsg, true)
                }
                // Only the fragment's loader is hidden for this kind.
                fragment.hideLoader()
            }
            else -> {
                // The error flag is set even when the value is null, but only a non-null error is
                // shown.
                val error: Error?
                error = value as Error?
                fragment.hasLiveRoomsError = true
                if (error != null) {
                    AppUtils.showError(
                        fragment.requireActivity(),
                        error,
                        "",
                        false
                    )
                }
            }
        }
    }
}
