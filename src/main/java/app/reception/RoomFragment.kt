/*
 * Loads a room's details by the roomId argument through RoomViewModel, and a ResponseObserver
 * given this fragment handles the answer. showRoomDetails then fills the name and description from
 * room and places two child fragments, the room's live users and its polls, both keyed by the
 * room's id.
 */
package app.reception

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.callbacks.ResponseObserver
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torritra.agchemsummit2022.R
import com.torritra.models.roomresponse.RoomsItem
import com.torritra.viewmodels.room.RoomViewModel

/** A room's details sheet (not the rooms list, app.chat.RoomFragment): the room of the "roomId" argument, as the server has it. */
class RoomFragment : BottomSheetDialogFragment() {
    /**
     * Read by showRoomDetails; while it is null, both texts are cleared and the child fragments
     * receive null ids.
     */
    var room: RoomsItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.sheet_room_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The view model is scoped to this fragment and built with the activity's default factory.
        val model = ViewModelProvider(this, requireActivity().defaultViewModelProviderFactory)[RoomViewModel::class.java]
        model.roomDetails.observe(viewLifecycleOwner, ResponseObserver(this))
        // A missing roomId requests the room with an empty id.
        model.fetchRoomDetails(requireArguments().getString("roomId").orEmpty())
    }

    /**
     * requireView throws if this runs before onCreateView or after the view is destroyed. Both
     * child fragments are replaced in one transaction, so calling this again swaps in fresh ones
     * for the current room.
     */
    fun showRoomDetails() {
        requireView().findViewById<TextView>(R.id.roomName).text = room?.name
        requireView().findViewById<TextView>(R.id.roomDescription).text = room?.description
        childFragmentManager.beginTransaction().replace(R.id.liveUsers, app.chat.LiveRoomUsersFragment().apply {
            arguments = androidx.core.os.bundleOf("roomId" to room?.id, "roomType" to room?.roomType) })
            .replace(R.id.roomPolls, app.chat.PollsFragment.newInstance("ROOMS", room?.id?.toString(), room?.name)).commit()
    }
}
