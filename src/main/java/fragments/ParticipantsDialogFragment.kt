/*
 * Builds a plain list of names in the participants sheet, one TextView each, from the lounge users
 * if given, else from the participants.
 */
package fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.virtualBooth.MembersItem

/** Everyone taking part, for [type]: a session's participants, or a lounge table's or 1:1 meeting's users. */
class ParticipantsDialogFragment(
    val type: String,
    val participants: List<MembersItem>? = null,
    val loungeUsers: List<ChannelUsersItem>? = null
) : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.sheet_participants, container, false)
        val list = root.findViewById<LinearLayout>(R.id.participantsList)
        // loungeUsers wins whenever non-null, even if empty; a user with only a first name gives
        // that name alone, as trim drops the trailing space. Both lists null gives no rows, and a
        // null member name shows an empty row.
        val names = loungeUsers?.map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() }
            ?: participants.orEmpty().map { it.name.orEmpty() }
        for (name in names) list.addView(TextView(requireContext()).apply { text = name })
        return root
    }

    companion object {
        const val TAG = "ParticipantsDialogFragment"
    }
}
