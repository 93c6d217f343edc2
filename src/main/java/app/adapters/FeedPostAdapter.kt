/*
 * Shows feed posts in a RecyclerView with two kinds of row. A row whose feedType is "HEADER" gets
 * the post-box layout; every other row gets the post layout and a FeedItemBinding.
 * onCreateViewHolder attaches a binding only to post rows, and onBindViewHolder uses whether the
 * binding is null to pick the header path. Taps go to listener classes that keep this adapter as
 * owner and call back into openProfile, feedHost or activity. updateFeeds replaces arrayList as a
 * whole and redraws every row.
 */
package app.adapters

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.FeedItemBinding
import app.feed.FeedFragment
import app.feed.FeedHost
import app.reception.AttendeeListDialogFragment
import app.utils.AppUtils
import com.torritra.agchemsummit2022.R
import com.torritra.di.Store
import com.torritra.models.feeds.FeedsItem
import com.torritra.models.navigate.NavigateCallResponse

/** The community feed's posts, one row each, under the post box (the HEADER row); the rows' actions go to [feedHost]. */
class FeedPostAdapter(
    @JvmField val feedHost: FeedFragment,
    @JvmField val activity: FragmentActivity,
    @JvmField val context: Context,
    @JvmField val navigateResponse: NavigateCallResponse?,
    @JvmField val listener: FeedHost
) : RecyclerView.Adapter<FeedPostAdapter.FeedViewHolder>() {
    @JvmField
    val arrayList = ArrayList<FeedsItem>()

    /** Shows [feeds] in place of the posts shown so far. */
    fun updateFeeds(feeds: ArrayList<FeedsItem>?) {
        // Clearing first means a null argument leaves an empty list rather than the posts shown
        // before.
        arrayList.clear()
        if (feeds != null) arrayList.addAll(feeds)
        notifyDataSetChanged()
    }

    /** Opens the profile of the member [userId]. */
    fun openProfile(userId: String) {
        val sheet = AttendeeListDialogFragment.newInstance(0, FeedPostAdapter::class.java.simpleName, "")
        sheet.arguments = Bundle().apply { putString("AttendeeId", userId) }
        sheet.show(activity.supportFragmentManager, AttendeeListDialogFragment.TAG)
    }

    class FeedViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /** The post row's views; the HEADER row has none. */
        @JvmField
        var binding: FeedItemBinding? = null
    }

    /**
     * The view type comes from each item's feedType: "HEADER" gives 0 for the post box, and any
     * other value, null included, gives 1.
     */
    override fun getItemViewType(position: Int) = if (arrayList[position].feedType == "HEADER") 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(if (viewType == 0) R.layout.item_feed_header else R.layout.item_feed, parent, false)
        // Only type 1 holders get a binding, and onBindViewHolder relies on that to tell the
        // header row from a post row.
        return FeedViewHolder(view).apply { if (viewType == 1) binding = FeedItemBinding(null, view) }
    }

    override fun onBindViewHolder(holder: FeedViewHolder, position: Int) {
        val item = arrayList[position]
        val view = holder.itemView
        // A holder without a binding is the header row. It shows the signed-in user's picture and
        // first name and returns before any post field is read.
        if (holder.binding == null) {
            val me = feedHost.loginResponse
            val picture = view.findViewById<ImageView>(R.id.profilePic)
            AppUtils.loadProfileImage(context, picture, null, "${Store.mediaBaseUrl}profile/${me?.profilePictures?.thumb}", AppUtils.getInitials(me?.firstName.toString()))
            picture.setOnClickListener(PostBoxClickListener(this, 1))
            view.findViewById<View>(R.id.tvCreatePost).setOnClickListener(PostBoxClickListener(this, 0))
            view.findViewById<TextView>(R.id.tvMyName).apply { text = me?.firstName; setOnClickListener(OwnNameClickListener(this@FeedPostAdapter, 1)) }
            return
        }
        val author = view.findViewById<TextView>(R.id.tvAuthor)
        author.text = item.userId?.name
        // The author's name gets the own-post listener only when both ids are non-null and equal,
        // so a post with a null author id always takes the FeedItemClickListener path.
        author.setOnClickListener(if (item.userId?.id != null && item.userId?.id == feedHost.loginResponse?.id) OwnPostAuthorClickListener(this, 1) else FeedItemClickListener(this, position, 1))
        holder.binding!!.header.optionsIcon.setOnClickListener(FeedLikeClickListener(this, holder, position, 1))
        view.findViewById<TextView>(R.id.tvDescription).text = item.description
        view.findViewById<TextView>(R.id.tvLike).apply {
            setText(if (item.isLiked == true) R.string.LIKED else R.string.LIKE)
            setOnClickListener(FeedLikeClickListener(this@FeedPostAdapter, position, holder))
        }
        view.findViewById<TextView>(R.id.tvLikeCount).apply {
            // A null like count is formatted as 0 in LIKES_COUNT.
            text = context.getString(R.string.LIKES_COUNT, item.likeCount ?: 0)
            setOnClickListener(FeedLikeClickListener(this@FeedPostAdapter, holder, position, 2))
        }
        view.findViewById<View>(R.id.tvLikedBy).apply {
            // The "liked by" view shows only for a count above zero, so a null count and a count
            // of 0 both hide it.
            visibility = if ((item.likeCount ?: 0) > 0) View.VISIBLE else View.GONE
            setOnClickListener(FeedItemClickListener(this@FeedPostAdapter, position, 0))
        }
        view.findViewById<View>(R.id.tvComments).setOnClickListener { feedHost.openComments(item) }
    }

    override fun getItemCount(): Int = arrayList.size
}
