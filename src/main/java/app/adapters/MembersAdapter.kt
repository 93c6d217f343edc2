package app.adapters

import android.app.Activity
import android.content.Context
import androidx.fragment.app.Fragment
import app.reception.MemberSelectListener
import com.torritra.models.virtualBooth.MembersItem

/** Members, one row each with the member's name; a tap hands the member to the listener. */
class MembersAdapter(
    val members: ArrayList<MembersItem>,
    val source: String,
    val activity: Activity,
    val context: Context,
    private val listener: MemberSelectListener,
) : TextRowAdapter<MembersItem>(members, { it.name }) {

    /** The screen the list is shown on. */
    var owner: Fragment? = null

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.itemView.setOnClickListener { listener.onMemberSelected(this, members[holder.absoluteAdapterPosition]) }
    }
}
