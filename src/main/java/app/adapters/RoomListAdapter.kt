package app.adapters

import android.content.Context
import androidx.fragment.app.FragmentActivity
import com.torritra.models.roomresponse.RoomsItem

/** The rooms list, one row each with the room's name. */
class RoomListAdapter(rooms: ArrayList<RoomsItem?>, activity: FragmentActivity, context: Context, source: String) :
    TextRowAdapter<RoomsItem?>(rooms, { it?.name })
