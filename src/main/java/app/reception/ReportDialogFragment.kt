package app.reception

import androidx.fragment.app.DialogFragment

/** Reports a member (attendeeTargetId) to the organiser; its form comes with the profile sheet's area. */
class ReportDialogFragment : DialogFragment() {
    @JvmField
    var attendeeTargetId: String? = null

    companion object {
        const val TAG = "ReportDialogFragment"
    }
}
