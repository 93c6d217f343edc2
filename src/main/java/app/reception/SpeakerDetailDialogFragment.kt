/*
 * Loads a speaker by the SPEAKER_ID argument through SpeakerViewModel and shows the speaker's name
 * in a layout whose root is a TextView. newInstance also stores a source and a position in the
 * arguments, and a listener can be set from outside.
 */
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
import com.torritra.viewmodels.speaker.SpeakerViewModel

/** A speaker's details, loaded by the speaker's id. */
class SpeakerDetailDialogFragment : BottomSheetDialogFragment() {

    interface Listener {
        fun onSelected(type: Int, value: Boolean)
    }

    /**
     * Kept only in memory, set through setListener.
     */
    private var listener: Listener? = null
    private val speakerViewModel: SpeakerViewModel by viewModels { requireActivity().defaultViewModelProviderFactory }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The cast expects the layout's root to be a TextView and throws if it is any other view.
        val name = inflater.inflate(R.layout.dialog_person_detail, container, false) as TextView
        // A null speaker or name clears the text.
        speakerViewModel.speaker.observe(viewLifecycleOwner) { name.text = it?.name }
        // A missing SPEAKER_ID requests an empty id.
        speakerViewModel.fetchSpeaker(requireArguments().getString(SPEAKER_ID).orEmpty())
        return name
    }

    companion object {
        const val TAG = "SpeakerDetailDialogFragment"
        const val SPEAKER_ID = "SPEAKER_ID"

        fun newInstance(speakerId: String, source: String, position: Int) = SpeakerDetailDialogFragment().apply {
            arguments = bundleOf(SPEAKER_ID to speakerId, "SOURCE" to source, "POSITION" to position)
        }
    }
}
