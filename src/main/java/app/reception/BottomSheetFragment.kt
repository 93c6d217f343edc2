package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import app.callbacks.ResponseObserver
import app.config.EventConfig
import com.google.android.exoplayer2.ui.ViewClickListener
import com.google.android.exoplayer2.ui.ScreenClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.userinteraction.UserInteractionRequest
import com.torritra.viewmodels.userinteraction.UserInteractionViewModel

/**
 * The note sheet on an item: [ITEM_ID] and [ITEM_TYPE] (a note type: "ATTENDEE", "SPEAKER" or
 * "AGENDA") name it, [NOTE] is its note so far. Submit saves the note, delete removes it after
 * the confirmation; the sheet closes once the server has it.
 */
class BottomSheetFragment : BottomSheetInjectTarget() {
    val itemId: String
        get() = requireArguments().getString(ITEM_ID, "")
    val itemType: String
        get() = requireArguments().getString(ITEM_TYPE, "")
    lateinit var layoutBottomSheetBinding: Binding
    val userInteractionViewModel: UserInteractionViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.sheet_note, container, false)
        layoutBottomSheetBinding = Binding(view)
        layoutBottomSheetBinding.etComment.setText(requireArguments().getString(NOTE))
        view.findViewById<View>(R.id.btnSubmit).setOnClickListener(ScreenClickListener(this))
        view.findViewById<View>(R.id.ivDelete).setOnClickListener(ViewClickListener(this))
        userInteractionViewModel.userInteractionResponse.observe(viewLifecycleOwner) { view.post(ActionRunnable(this)) }
        userInteractionViewModel.error.observe(viewLifecycleOwner, ResponseObserver(this))
        return view
    }

    fun submitComment(itemId: String, itemType: String, comment: String) = postNote(itemId, itemType, comment, false)

    /** Deletes the item's note, once the user confirmed it. */
    fun deleteNote() = postNote(itemId, itemType, "", true)

    /** An attendee's note names the attendee as attendeeUid, the others name their item as uid. */
    private fun postNote(itemId: String, itemType: String, note: String, isDelete: Boolean) {
        val attendee = itemType == "ATTENDEE"
        val request = UserInteractionRequest(noteType = itemType, uid = if (attendee) "" else itemId, payload = note,
            isDelete = isDelete, attendeeUid = if (attendee) itemId else "")
        userInteractionViewModel.postUserInteraction(EventConfig.eventId, Request(Payload(request)), "SESSION_TAKE_NOTE")
    }

    class Binding(view: View) {
        val etComment: EditText = view.findViewById(R.id.etComment)
    }

    companion object {
        const val ITEM_ID = "itemId"
        const val ITEM_TYPE = "itemType"
        const val NOTE = "note"
    }
}
