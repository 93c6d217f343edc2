/*
 * Sends a report about the member in attendeeTargetId, with the reason the user typed, through
 * BlockedUsersViewModel. Submit marks isSubmitting, switches the button to its progress state and
 * starts the request. Report responses go to one ResponseObserver, and errors go to another given
 * this fragment as an ErrorSheetFragment.
 */
package app.reception

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.viewmodels.user.BlockedUsersViewModel

/** Reports a member (attendeeTargetId) to the organiser with the reason typed; closes once the report is sent. */
class ReportDialogFragment : ReportSheetFragment() {
    /**
     * JvmField lets Java callers set the target directly; it is kept only in memory, not in the
     * arguments.
     */
    @JvmField
    var attendeeTargetId: String? = null
    override var isSubmitting = false
    /**
     * requireDialog throws when the fragment is not currently showing as a dialog.
     */
    override val bottomSheet: Dialog get() = requireDialog()
    override lateinit var layoutBottomSheetBinding: Binding
    private val blockedUsersViewModel: BlockedUsersViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    override fun sheetDialog(): Dialog = requireDialog()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_report, container, false)
        val submit = view.findViewById<View>(R.id.btnSubmit)
        // An anonymous Binding that exposes only the submit button.
        layoutBottomSheetBinding = object : Binding {
            override val btnSubmit = submit
        }
        blockedUsersViewModel.reportResponse.observe(viewLifecycleOwner, ResponseObserver(this))
        blockedUsersViewModel.error.observe(viewLifecycleOwner, ResponseObserver(this as ErrorSheetFragment))
        submit.setOnClickListener {
            // The flag is set before the request starts, so whatever reads it sees a submission in
            // progress.
            isSubmitting = true
            AppUtils.toggleButtonProgress(requireContext(), submit, true)
            // The reason is read at tap time; a null target is sent as an empty id.
            blockedUsersViewModel.reportUser(attendeeTargetId.orEmpty(), view.findViewById<EditText>(R.id.etReason).text.toString())
        }
        return view
    }

    companion object {
        const val TAG = "ReportDialogFragment"
    }
}
