/*
 * Shows a meeting's options sheet for the member id in its arguments. It binds the action button
 * in `onCreateView` and gives the button's listener the sheet itself, which can read `userId`.
 */
package bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R

/** A meeting's options: its button opens the profile of the member the meeting is with (ViewClickListener mode 17). */
class MeetingOptionsBottomSheetFragment : BottomSheetDialogFragment() {
    /** The member the options are for. */
    val userId: String
        get() = requireArguments().getString("userId").orEmpty()
    /**
     * Set in `onCreateView`, so reading it before the view exists throws.
     */
    lateinit var layoutBottomSheetBinding: Binding

    /**
     * The binding holds the one view the sheet uses, its action button.
     */
    class Binding(root: View) {
        val btnAction: View = root.findViewById(R.id.btnAction)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_meeting_options, container, false)
        layoutBottomSheetBinding = Binding(view)
        // The listener gets the fragment, not the member id, so it reads the member from the
        // sheet.
        layoutBottomSheetBinding.btnAction.setOnClickListener(ViewClickListener(this))
        return view
    }

    companion object {
        /**
         * A tag the sheet can be shown under.
         */
        const val TAG = "MeetingOptionsBottomSheetFragment"

        /**
         * The id is stored under "userId", the key the `userId` getter reads.
         */
        fun newInstance(userId: String) = MeetingOptionsBottomSheetFragment().apply { arguments = bundleOf("userId" to userId) }
    }
}
