/*
 * Shows the user's own sessions as a list and lets them request the schedule as a calendar
 * download. Two view models from the activity's factory split the work. The session one feeds the
 * list, and the schedule one answers the download, whose replies go to a ResponseObserver. The
 * fetch starts after both observers are registered and tells the view model whether the device is
 * online.
 */
package app.schedule

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.chat.ResponseObserver
import app.clip.MyUtils
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.mysession.MyScheduleViewModel
import com.torritra.viewmodels.mysession.MySessionViewModel
import schedule.ScheduleAdapter

/** The user's own schedule; a row opens the session's details, and the schedule downloads as a calendar file. */
class MyScheduleFragment : Fragment() {
    private val mySessionViewModel: MySessionViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    private val myScheduleViewModel: MyScheduleViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_my_schedule, container, false)
        val list: RecyclerView = view.findViewById(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        // Each response replaces the adapter outright. A null response or a missing agenda gives
        // an empty list.
        mySessionViewModel.mySessionResponse.observe(viewLifecycleOwner) { response ->
            list.adapter = ScheduleAdapter(requireActivity(), response?.success?.data?.scheduleAgenda.orEmpty().map { ScheduleAdapter.ScheduleAgenda(it) })
        }
        myScheduleViewModel.downloadResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        view.findViewById<View>(R.id.btnDownload).setOnClickListener { myScheduleViewModel.downloadCalendar() }
        mySessionViewModel.fetchMySessions(MyUtils.isOnline(requireContext()))
        return view
    }
}
