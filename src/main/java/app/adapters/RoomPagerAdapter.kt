package app.adapters

import android.content.Context
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.torritra.models.roomresponse.RoomsItem

/** Rooms, one row each with the room's name; in a pager, each row fills its page. */
class RoomPagerAdapter(context: Context, activity: Context, rooms: List<RoomsItem>, source: String) :
    TextRowAdapter<RoomsItem>(rooms, { it.name }) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = super.onCreateViewHolder(parent, viewType).apply {
        if (parent.parent is ViewPager2) textView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
