/*
 * Turns whichever list type selects into name and picture pairs, then shows at most four tiles.
 * The fourth tile covers itself with a "+N" overlay when more people remain. Each tile passes its
 * picture URL and the name's initials to AppUtils.loadProfileImage, and sends taps to a
 * ClickDispatcher with the adapter, the position and the holder. tiles is a getter, so every use
 * maps the source list again.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.lounge.ChannelUsersItem
import com.torritra.models.virtualBooth.MembersItem

/**
 * The first four participants' tiles, the fourth counting the rest ("+N"); type is LOUNGE or
 * MEETING_1_1 for [loungeUsers], any other for [participants].
 */
class ParticipantsAdapter(
    val type: String,
    private val activity: Activity,
    val participants: List<MembersItem> = emptyList(),
    val loungeUsers: List<ChannelUsersItem> = emptyList(),
) : RecyclerView.Adapter<ParticipantsAdapter.ViewHolder>() {
    val loungeParticipants: List<ChannelUsersItem>
        get() = loungeUsers

    /** Each tile's name and picture path ("" for none). */
    private val tiles: List<Pair<String, String>>
        get() = if (type == "LOUNGE" || type == "MEETING_1_1") {
            // First and last name are joined by a space and trimmed, so a missing part leaves no
            // stray space; first "Ana" with a null last name gives "Ana". The picture is the thumb
            // path, or "" when there is none.
            loungeUsers.map { "${it.firstName.orEmpty()} ${it.lastName.orEmpty()}".trim() to it.profilePictures?.thumb.orEmpty() }
        } else participants.map { it.name.orEmpty() to "" }

    fun hostActivity(): Activity = activity

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Seven participants give 4 tiles; two give 2.
     */
    override fun getItemCount(): Int = minOf(tiles.size, 4)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.lounge_list_participate_image, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val (name, picture) = tiles[position]
        AppUtils.loadProfileImage(activity, holder.itemView.findViewById<ImageView>(R.id.participantImage), null,
            if (picture.isEmpty()) "" else Store.imageBaseUrl + "profile/" + picture, AppUtils.getInitials(name))
        /**
         * Seven tiles give more = 3, so position 3 shows "+3"; with exactly four, more = 0 and no
         * overlay shows.
         */
        val more = tiles.size - 4
        /**
         * The overlay and the count are reset on every bind so a recycled tile does not keep them.
         */
        holder.itemView.findViewById<View>(R.id.moreOverlay).visibility = if (position == 3 && more > 0) View.VISIBLE else View.GONE
        holder.itemView.findViewById<TextView>(R.id.moreCountText).text = if (position == 3 && more > 0) "+$more" else ""
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }
}
