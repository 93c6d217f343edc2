package app.reception

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.models.roomresponse.RoomsItem

/** A room's details sheet (not the rooms list, app.chat.RoomFragment); its form comes with the rooms area's. */
abstract class RoomFragment : BottomSheetDialogFragment() {
    abstract var room: RoomsItem?

    abstract fun showRoomDetails()
}
