package adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The leaderboard's users, with the members the shared click handlers use; when the current user is
 * not among them (currentUserListed false), an extra last row shows them.
 */
abstract class LeaderboardAdapter : RecyclerView.Adapter<LeaderboardAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val source: String?
    abstract val users: List<User?>
    abstract val currentUser: Entry?
    abstract val currentUserListed: Boolean

    interface User {
        fun getUserId(): String?
    }

    /** A place on the leaderboard. */
    interface Entry {
        fun getUser(): User?
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
