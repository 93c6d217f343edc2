package app.adapters

import android.content.Context
import com.torritra.models.roomresponse.RoomsItem

/** Rooms, one row each with the room's name. */
class RoomPagerAdapter(context: Context, activity: Context, rooms: List<RoomsItem>, source: String) :
    TextRowAdapter<RoomsItem>(rooms, { it.name })
