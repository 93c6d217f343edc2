/*
 * Handles room-list results for a RoomFragment, with kind picking the case. Kind 0 takes a
 * nullable Error, hides both the host activity's loader and the fragment's loader, and shows the
 * error if present. Kind 1 takes a paged CommonResponse: it hides the rooms progress bar, merges
 * each page's rooms into the fragment's shared roomList, creates the list adapter on page 1 and
 * notifies it on later pages, then advances page until totalPages is reached. Other kinds hide the
 * fragment's loader and show a non-null Error.
 */
package app.chat

import android.view.View
import androidx.lifecycle.Observer
import app.adapters.RoomListAdapter
import app.utils.AppUtils
import com.torritra.models.common.CommonResponse
import com.torritra.models.error.Error
import com.torritra.models.roomresponse.RoomResponse
import com.torritra.ui.activity.ViewAllNavigationActivity
import com.torritra.ui.activity.main.MainActivity

class RoomObserver(val fragment: RoomFragment, val kind: Int) :
    Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val e: Error?
                e = value as Error?
                if (fragment.hostActivity is MainActivity) {
                    (fragment.hostActivity as MainActivity).hideLoader()
                } else if (fragment.hostActivity is ViewAllNavigationActivity) {
                    (fragment.hostActivity as ViewAllNavigationActivity).hideLoader()
                }
                fragment.hideLoader()
                if (e != null) {
                    AppUtils.showError(fragment.requireActivity(), e, "", false)
                }
            }
            1 -> {
                val commonResponse: CommonResponse<*>
                // A null value or any type other than CommonResponse makes this cast throw.
                commonResponse = value as CommonResponse<*>
                fragment.layoutReceptionMainBinding.progressBarRooms.visibility = View.GONE
                // All three checks must pass before the data is cast; otherwise the error branch
                // runs.
                if (commonResponse.getError() == null && commonResponse.getSuccess() != null && commonResponse.getSuccess()
                        .getData() != null
                ) {
                    val roomResponse: RoomResponse =
                        commonResponse.getSuccess().getData() as RoomResponse
                    // Page 1 starts a fresh list, so rooms from any earlier load are dropped
                    // first.
                    if (fragment.page == 1) {
                        fragment.roomList.clear()
                    }
                    if (roomResponse.rooms != null && !roomResponse.rooms.isEmpty()) {
                        println("Room List Size = " + roomResponse.rooms.size + "   page =" + fragment.page)
                        if (fragment.page == 1) {
                            fragment.layoutReceptionMainBinding.layoutRooms.visibility = View.VISIBLE
                        }
                        fragment.roomList.addAll(roomResponse.rooms)
                        // The adapter is created once per fresh load over the shared roomList;
                        // later pages reuse it and only notify.
                        if (fragment.page == 1) {
                            fragment.roomListAdapter = RoomListAdapter(
                                fragment.roomList,
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                RoomFragment::class.java.simpleName
                            )
                            fragment.layoutReceptionMainBinding.recyclerViewRooms.setAdapter(fragment.roomListAdapter)
                        } else {
                            fragment.roomListAdapter!!.notifyDataSetChanged()
                        }
                    } else {
                        // An empty first page hides the rooms layout but still installs an adapter
                        // over the now-empty list, so no earlier rooms stay on screen.
                        if (fragment.page == 1) {
                            fragment.layoutReceptionMainBinding.layoutRooms.visibility = View.GONE
                            fragment.roomListAdapter = RoomListAdapter(
                                fragment.roomList,
                                fragment.requireActivity(),
                                fragment.requireContext(),
                                RoomFragment::class.java.simpleName
                            )
                            fragment.layoutReceptionMainBinding.recyclerViewRooms.setAdapter(fragment.roomListAdapter)
                        } else {
                            // The !! expects a page-1 response to have created roomListAdapter
                            // earlier.
                            fragment.roomListAdapter!!.notifyDataSetChanged()
                        }
                    }
                    // totalPages is taken only from the first page's response; a conversion
                    // exception is ignored and leaves it at 0.
                    if (fragment.page == 1) {
                        fragment.totalPages = 0
                        try {
                            if (roomResponse.totalPages != null) {
                                fragment.totalPages = roomResponse.totalPages.toInt()
                            }
                        } catch (e: java.lang.Exception) {
                        }
                    }
                    // For example, with totalPages 2, the page-1 response moves page to 2 and the
                    // page-2 response is marked last. A total of 0 or 1 is last at once.
                    fragment.isLastPage =
                        fragment.totalPages == 0 || fragment.totalPages == 1 || fragment.totalPages == fragment.page
                    // move on to the next page while more pages remain
                    if (!fragment.isLastPage) {
                        fragment.page++
                    }
                    fragment.isLoading = false
                } else {
                    println("Error room1")
                    fragment.isLoading = false
                    // Shows the error's message, or an empty message when no error object is set,
                    // as when success or data is missing.
                    val errorMsg: String = commonResponse.getError()?.getMessage() ?: ""
                    AppUtils.showError(fragment.requireActivity(), null, errorMsg, true)
                    fragment.isLoading = false
                }
                // Runs after either branch, so the fragment's loader is always hidden for kind 1.
                fragment.hideLoader()
            }
            else -> {
                // Unlike kind 0, only the fragment's loader is hidden, not the host activity's.
                val error: Error?
                error = value as Error?
                fragment.hideLoader()
                if (error != null) {
                    println("Error Live room")
                    AppUtils.showError(fragment.requireActivity(), error, "", false)
                }
            }
        }
    }
}
