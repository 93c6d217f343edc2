package fragments

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.virtualBooth.MembersItem

/** Everyone taking part, for [type]: a session's participants, or a lounge table's or 1:1 meeting's users. */
class ParticipantsDialogFragment(
    val type: String,
    val participants: List<MembersItem>? = null,
    val loungeUsers: List<ChannelUsersItem>? = null
) : BottomSheetDialogFragment() {

    companion object {
        const val TAG = "ParticipantsDialogFragment"
    }
}
