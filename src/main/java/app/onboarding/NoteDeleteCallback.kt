/*
 * Turns a confirmed delete dialog into a delete request for one note. The request is posted as a
 * user interaction through the notes fragment's view model for the current event. Cancelling does
 * nothing.
 */
package app.onboarding

import app.config.EventConfig
import app.dialog.AlertDialogClickCallback
import com.torritra.models.common.Payload
import com.torritra.models.common.Request
import com.torritra.models.profile.BriefcaseNote
import com.torritra.models.userinteraction.UserInteractionRequest

class NoteDeleteCallback(val notesFragment: NotesFragment, val note:BriefcaseNote?):AlertDialogClickCallback {
    override fun onPositiveClick() {

        // Only the id that matches the note type is filled. A null note or an unknown type sends
        // both ids empty, and a null notedId also becomes empty.
        var uid = ""
        var attendeeUid = ""

        // agenda and speaker notes both send their noted id as uid
        when(note?.noteType){
            "ATTENDEE"->{
                attendeeUid = note.notedId?:""
            }
            "AGENDA"->{
                uid = note.notedId?:""
            }
            "SPEAKER"->{
                uid = note.notedId?:""
            }

        }

        val userInteractionRequest = UserInteractionRequest(
            noteType = note?.noteType,
            uid = uid,
            payload = "",
            isDelete = true,
            attendeeUid = attendeeUid
        )

        val eventId =
            EventConfig.eventId

        notesFragment.userInteractionViewModel.postUserInteraction(
            eventId,
            Request(Payload(userInteractionRequest)),
            "SESSION_TAKE_NOTE")

    }

    override fun onNegativeClick() {

    }
}
