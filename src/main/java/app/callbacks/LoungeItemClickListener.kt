package app.callbacks

import android.view.View
import app.adapters.LoungeListAdapter
import com.torritra.models.lounge.LoungeTablesItem

/** A lounge table row's click. The table screen it would open is the lounge area's, not in the code yet. */
class LoungeItemClickListener(
    item: LoungeTablesItem, adapter: LoungeListAdapter, holder: LoungeListAdapter.LoungeViewHolder,
) : View.OnClickListener {
    override fun onClick(v: View?) {}
}
