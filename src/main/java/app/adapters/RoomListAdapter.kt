package app.adapters

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import app.reception.RoomFragment
import com.torritra.models.roomresponse.RoomsItem

/** The rooms list, one row each with the room's name; a tap opens the room's details. */
class RoomListAdapter(private val rooms: ArrayList<RoomsItem?>, private val activity: FragmentActivity, context: Context, source: String) :
    TextRowAdapter<RoomsItem?>(rooms, { it?.name }) {

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener {
            RoomFragment().apply { arguments = bundleOf("roomId" to rooms[holder.adapterPosition]?.id) }
                .show(activity.supportFragmentManager, "RoomFragment")
        }
    }
}
