package app.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.FeedItemBinding
import app.feed.FeedFragment
import app.feed.FeedHost
import com.torritra.models.feeds.FeedsItem
import app.reception.AttendeeListDialogFragment
import com.torritra.models.navigate.NavigateCallResponse

/** The community feed's posts, one row each; the rows' actions go to [feedHost]. */
class BaseContext(
    @JvmField val feedHost: FeedFragment,
    @JvmField val activity: FragmentActivity,
    @JvmField val context: Context,
    @JvmField val navigateResponse: NavigateCallResponse?,
    @JvmField val listener: FeedHost
) : RecyclerView.Adapter<BaseContext.FeedViewHolder>() {
    @JvmField
    val arrayList = ArrayList<FeedsItem>()

    /** Shows [feeds] in place of the posts shown so far. */
    fun updateFeeds(feeds: ArrayList<FeedsItem>?) {
        arrayList.clear()
        if (feeds != null) arrayList.addAll(feeds)
        notifyDataSetChanged()
    }

    /** Opens the profile of the member [userId]. */
    fun openProfile(userId: String) {
        val sheet = AttendeeListDialogFragment.newInstance(0, BaseContext::class.java.simpleName, "")
        sheet.arguments = Bundle().apply { putString("AttendeeId", userId) }
        sheet.show(activity.supportFragmentManager, AttendeeListDialogFragment.TAG)
    }

    class FeedViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView) {
        /** The post row's views, once a row has them. */
        @JvmField
        var binding: FeedItemBinding? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FeedViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        holder.textView.text = arrayList[position].feedType
    }

    override fun getItemCount(): Int = arrayList.size
}
