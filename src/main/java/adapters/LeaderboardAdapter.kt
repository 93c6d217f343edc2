package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.agchemsummit2022.R

/**
 * The leaderboard's users, a row each with their rank, name and points; when the current user is not
 * among them (currentUserListed false), an extra last row shows them. A tap opens the user's profile.
 */
class LeaderboardAdapter(
    val context: Context,
    val source: String?,
    val users: List<User?>,
    val currentUser: Entry?,
    val currentUserListed: Boolean,
) : RecyclerView.Adapter<LeaderboardAdapter.ViewHolder>() {

    interface User {
        fun getUserId(): String?
    }

    /** A place on the leaderboard. */
    interface Entry {
        fun getUser(): User?
    }

    /** A user at [rank] with the points they hold; a place is its own user. */
    class Place(private val userId: String?, val name: String?, val points: Int, val rank: Int) : User, Entry {
        override fun getUserId(): String? = userId

        override fun getUser(): User = this
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun getItemCount(): Int = users.size + if (!currentUserListed && currentUser != null) 1 else 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val place = (if (position < users.size) users[position] else currentUser?.getUser()) as Place
        (holder.itemView as TextView).text = context.getString(R.string.LEADERBOARD_ROW, place.rank, place.name, place.points)
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }
}
