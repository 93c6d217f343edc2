/*
 * Applies view model results to the PollsFragment it is built with. Kind 0 handles the result of
 * creating a poll: it reports success, logs an analytics event for room polls and restarts the
 * list at page 0. Every other kind handles one page of polls: it clears the loading flag and
 * re-types each poll's result data. It then either replaces the fragment's poll list or inserts
 * the page into the adapter at the front or back. In a session detail screen it also advances the
 * page counters and scrolls to the selected poll.
 */
package app.chat

import android.os.Bundle
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.Observer
import app.clip.MyUtils
import app.utils.AppUtils
import app.analytics.AnalyticsEventBuilder
import com.torritra.agchemsummit2022.R
import com.google.gson.internal.LinkedTreeMap
import com.torritra.analytics.AnalyticsEnum
import com.torritra.models.common.CommonResponse
import com.torritra.models.virtualBooth.GetPollResponse
import com.torritra.models.virtualBooth.PollListItem
import com.torritra.models.virtualBooth.PollResultSession
import com.torritra.ui.activity.search.SearchActivity
import com.torritra.ui.activity.session.SessionDetailActivity
import org.json.JSONObject

/**
 * kind selects the branch in onChanged: 0 for a create-poll result, any other value for a page of
 * the poll list.
 */
class PollResponseObserver(val fragment: PollsFragment, val kind: Int) : Observer<Any?> {

        override fun onChanged(value: Any?) {

            when (kind) {
                0 -> {
                    with(fragment) {
                val response = value as CommonResponse<*>
                if (response.error == null) {
                    // The toast appears only for a non-null, non-empty success message.
                    if (response.success?.message != null && response.success?.message?.isNotEmpty()!!)
                        response.success?.message!!.let {
                            if (it.isNotEmpty())
                                Toast.makeText(this.requireActivity(), it, Toast.LENGTH_SHORT).show()
                        }
                    // Only polls created from a room log the event, with the fragment's room id
                    // and name in the JSON properties; the bundle stays empty.
                    if (sourceType == "ROOMS") {
                        val bundle = Bundle()
                        val properties = JSONObject()
                        properties.put("action","create poll")
                        properties.put("room id",roomId)
                        properties.put("room name",roomName)
                        AnalyticsEventBuilder(11).logEvent(requireActivity(), AnalyticsEnum.AnalyticsModeEnum.AMPLITUDE.toString(), "room action","ReceptionScreen",bundle,properties)

                    }

                    // Setting page to 0 makes the list branch treat the next page it receives as a
                    // first page, which replaces the list instead of appending to it.
                    pollItems.clear()
                    page = 0
                    reloadPolls()

                } else {
                    // Uses the generic string resource when the error has no message; the snackbar
                    // is attached to the decor view and lasts 3000 ms.
                    val message = response.error.message ?: getString(R.string.SOMETHING_WENT_WRONG)
                    AppUtils.showSnackbar(
                        this.requireActivity(),
                        message,
                        (requireActivity().window.decorView as ViewGroup),
                        3000
                    )
                }
            }
        }

                else -> {
                    with(fragment) {
                        val response = value as CommonResponse<*>

                        // isLoading is reset before the error check, so a failed load also allows
                        // the next request.
                        isLoading = false

                        if (response.error == null) {
                            if (requireActivity() is SearchActivity) {
                                (requireActivity() as SearchActivity).onPollsLoaded()
                            }
                            reloadPolls()
                            // A null data, or a pollList that is not an ArrayList, skips all list
                            // handling; only the hasMore check below still runs.
                            val data = response.success?.data as GetPollResponse?

                            if (data != null && data.pollList is ArrayList<*>) {
                                // totalPages is read only from the first page and defaults to 0;
                                // later pages keep that value.
                                if (page == 0) {
                                    totalPages = data.totalPages ?: 0
                                }

                                val pollList = data.pollList as ArrayList<PollListItem>
                                val N = pollList.size

                                // The guard is needed because a do-while runs its body before
                                // testing, and an empty list would fail on pollList[0]. The test
                                // compares i before incrementing it, so the body runs N times: for
                                // N = 3 it runs with i = 0, 1 and 2, then stops because 2 < 2 is
                                // false.
                                if (N > 0) {
                                    var i = 0
                                    do {
                                        // Session polls only print their raw result; other sources
                                        // store it in pollResult as the map type Gson builds for
                                        // an untyped JSON object.
                                        if (sourceType == "SESSION") {
                                            if (pollList[i].pollResultAPI != null) {
                                                println("Session Poll Result => " + pollList[i].pollResultAPI as ArrayList<PollResultSession>)
                                            }
                                        } else {
                                            pollList[i].pollResult = pollList[i].pollResultAPI as LinkedTreeMap<String, Any>
                                        }
                                    } while (i++ < N - 1)
                                }

                                // The first page, or a prepend onto an empty adapter, replaces the poll list instead of appending to the adapter
                                var skipAppending = false
                                val currentPosition = adapter?.items?.size?.minus(1)

                                // Any other page goes to the adapter, so a page with prepend set
                                // and currentPage above 0 is inserted at the front.
                                if (page != 0) {

                                    if (prepend && currentPage == 0) {
                                        if (adapter == null || adapter?.items.isNullOrEmpty()) {
                                            skipAppending = true
                                        }
                                    }
                                } else {
                                    skipAppending = true
                                }

                                if (!skipAppending) {

                                    adapter?.let {
                                        // size is read before the insert so the notice starts at
                                        // the first new row: with 10 rows and a page of 5, rows 10
                                        // to 14 are announced. A prepended page is always
                                        // announced from row 0.
                                        val size = it.items.size
                                        if (prepend) {
                                            println("currentPosition => $currentPosition")
                                            it.items.addAll(0, pollList)
                                        } else {
                                            it.items.addAll(pollList)
                                        }

                                        if (prepend) {
                                            val itemCount = pollList.size
                                            it.notifyItemRangeInserted(0, itemCount)
                                        } else {

                                            it.notifyItemRangeInserted(size, pollList.size)
                                        }

                                    }

                                    if (requireActivity() is SessionDetailActivity) {
                                        // scrollToPending is set below when a short prepended page
                                        // calls loadNextPage, so this response is that follow-up.
                                        // singleOrNull returns null when no poll, or more than one
                                        // poll, has the selected id, and then nothing scrolls.
                                        if (scrollToPending) {
                                            scrollToPending = false


                                            val targetPoll = polls.singleOrNull { it.pollId == (requireActivity() as SessionDetailActivity).selectedPoll?.pollId }
                                            targetPoll?.let {
                                                val targetPosition = polls.indexOf(it)
                                                scrollToPoll(
                                                    targetPosition,
                                                    requireActivity() as SessionDetailActivity
                                                )
                                            }

                                        } else {
                                            // Without a pending jump, the list scrolls to the last
                                            // visible row, or to the page length when there is no
                                            // layout manager.
                                            val targetPosition =
                                                layoutManager?.findLastVisibleItemPosition()
                                            scrollToPoll(
                                                targetPosition ?: pollList.size,
                                                requireActivity() as SessionDetailActivity
                                            )
                                        }
                                    }

                                } else {
                                    // A normal page clears polls first. A prepended page goes in
                                    // front of the polls already there.
                                    if (!prepend) polls.clear()

                                    if (prepend) polls.addAll(0, pollList) else polls.addAll(pollList)

                                    // refreshPolls runs only when the device is online.
                                    setEmptyState(polls.isEmpty())
                                    if (MyUtils.isOnline(requireContext())) {
                                        refreshPolls()
                                    }
                                }

                                if (requireActivity() is SessionDetailActivity && (requireActivity() as SessionDetailActivity).selectedPoll != null) {
                                    if (prepend) {
                                        // Both counters follow the server's currentPage and keep
                                        // their own value when the response leaves it out.
                                        currentPage = data.currentPage ?: currentPage
                                        page = data.currentPage ?: page

                                        if ((requireActivity() as SessionDetailActivity).pendingScroll) {
                                            (requireActivity() as SessionDetailActivity).pendingScroll = false

                                            // All four checks must hold before one more page is
                                            // fetched right away: the page was short, prepending
                                            // is on, more pages remain, and fewer than pageSize
                                            // polls are held.
                                            if (pollList.size < pageSize && prepend && currentPage < totalPages && polls.size < pageSize) {
                                                scrollToPending = true
                                                loadNextPage()
                                            }

                                            val targetPoll = polls.singleOrNull { it.pollId == (requireActivity() as SessionDetailActivity).selectedPoll?.pollId }
                                            targetPoll?.let {
                                                val targetPosition = polls.indexOf(it)
                                                scrollToPoll(
                                                    targetPosition,
                                                    requireActivity() as SessionDetailActivity
                                                )
                                            }

                                        }

                                        // Prepending stays on only while currentPage is above 0:
                                        // it stays on for page 2 and turns off at page 0.
                                        prepend = currentPage > 0


                                    }
                                }
                            }

                            // This check runs after every successful response, and it only ever
                            // sets hasMore to false. With totalPages 3, page 3 stops paging. A
                            // first page without totalPages leaves the value at 0, which stops
                            // paging at once.
                            if (page >= totalPages) {
                                hasMore = false
                            }
                        } else {
                            val message = response.error.message ?: getString(R.string.SOMETHING_WENT_WRONG)
                            AppUtils.showSnackbar(
                                this.requireActivity(),
                                message,
                                (requireActivity().window.decorView as ViewGroup),
                                3000
                            )
                        }
                    }
                }
            }

        }
    }
