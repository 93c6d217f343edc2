package callbacks

import androidx.lifecycle.Observer
import app.callbacks.ResponseObserver
import app.reception.MeetingInviteFragment

/**
 * The answer to a meeting invite sent from the invite sheet, handled by the sheet's response observer:
 * the invite's time becomes a busy slot, its message shows and the sheet closes.
 */
class MeetingInviteObserver(fragment: MeetingInviteFragment) : Observer<Any?> by ResponseObserver(fragment)
