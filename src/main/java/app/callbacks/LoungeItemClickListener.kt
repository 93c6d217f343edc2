package app.callbacks

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.adapters.LoungeListAdapter
import com.torritra.models.lounge.LoungeTablesItem
import lounge.LoungeTableFragment

/** A lounge table row's click: the user sits at the table, shown over the list. */
class LoungeItemClickListener(
    private val item: LoungeTablesItem, adapter: LoungeListAdapter, private val holder: LoungeListAdapter.LoungeViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = holder.itemView.context as FragmentActivity
        LoungeTableFragment.newInstance(item).show(activity.supportFragmentManager, LoungeTableFragment.TAG)
    }
}
