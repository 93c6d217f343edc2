package app.adapters

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import app.chat.LiveRoomUsersFragment

/** The users in a live room, one row each; [isSpectatorMode] is on in a spectators room while its switch is. */
class LiveUserAdapter(
    val roomType: String?,
    val activity: FragmentActivity,
    val context: Context,
    val canManage: Boolean,
    val interactionViewModel: ViewModel,
    val listener: LiveRoomUsersFragment,
    val users: MutableList<Any>
) : TextRowAdapter<Any>(users, { user -> (user as Map<*, *>).let { "${it["firstName"]} ${it["lastName"]}" } }) {
    var isSpectatorMode = false
}
