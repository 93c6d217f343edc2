package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.chat.AttendeeViewModel

/** The profile sheet of the attendee whose id is the "AttendeeId" argument. */
class AttendeeListDialogFragment : BottomSheetDialogFragment() {

    interface Listener

    private var listener: Listener? = null
    private val attendeeViewModel: AttendeeViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val name = inflater.inflate(R.layout.dialog_person_detail, container, false) as TextView
        attendeeViewModel.attendee.observe(viewLifecycleOwner) { name.text = it?.name }
        attendeeViewModel.fetchAttendee(requireArguments().getString("AttendeeId").orEmpty())
        return name
    }

    companion object {
        const val TAG = "AttendeeListDialogFragment"

        fun newInstance(position: Int, source: String, type: String) = AttendeeListDialogFragment().apply {
            arguments = bundleOf("POSITION" to position, "SOURCE" to source, "TYPE" to type)
        }
    }
}
