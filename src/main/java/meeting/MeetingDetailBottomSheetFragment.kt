/*
 * Shows a meeting passed as Gson JSON under "meeting": its title, who it is with, and a join
 * button handed to ScreenClickListener with this fragment.
 */
package meeting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.torritra.agchemsummit2022.R
import com.torritra.models.meeting.MeetingItem
import com.torritra.viewmodels.meeting.MeetingJoinViewModel

/** A meeting's details (its title and the member it is with) and its join button (ScreenClickListener mode 18). */
class MeetingDetailBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * The getter parses the argument again on every read, so each access returns a new object;
     * onCreateView reads it up to four times.
     */
    val schedule: MeetingItem?
        get() = Gson().fromJson(requireArguments().getString("meeting"), MeetingItem::class.java)
    var meetingId: String? = null
    var selectedSchedule: MeetingItem? = null
    var meetingTitle = ""
    /**
     * The instance lives in this fragment's store but is built with the activity's default
     * factory.
     */
    val meetingJoinViewModel: MeetingJoinViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }
    var isObserving = false
    /**
     * viewLifecycleOwner throws when no view exists, so this is only valid between onCreateView
     * and onDestroyView.
     */
    val lifecycleOwner: LifecycleOwner
        get() = viewLifecycleOwner

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_meeting_detail, container, false)
        // Falls back to the message when the title is null.
        view.findViewById<TextView>(R.id.tvMeetingTitle).text = schedule?.title ?: schedule?.message
        view.findViewById<TextView>(R.id.tvMeetingWith).text =
            listOfNotNull(schedule?.targetUser?.firstName, schedule?.targetUser?.lastName).joinToString(" ")
        view.findViewById<View>(R.id.btnJoin).setOnClickListener(ScreenClickListener(this))
        return view
    }

    companion object {
        const val TAG = "MeetingDetailBottomSheetFragment"

        fun newInstance(meeting: MeetingItem) = MeetingDetailBottomSheetFragment().apply {
            arguments = bundleOf("meeting" to Gson().toJson(meeting))
        }
    }
}
