package adapters

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.virtualBooth.MembersItem

/** The first participants' tiles, with the members the shared click handlers use; type is LOUNGE, MEETING_1_1 or other. */
abstract class ParticipantsAdapter : RecyclerView.Adapter<ParticipantsAdapter.ViewHolder>() {
    abstract val type: String
    abstract val participants: List<MembersItem>
    abstract val loungeParticipants: List<ChannelUsersItem>
    abstract val loungeUsers: List<ChannelUsersItem>

    abstract fun hostActivity(): Activity

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
