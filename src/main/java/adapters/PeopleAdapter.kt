package adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list of people, with the members the shared click handlers use. */
abstract class PeopleAdapter : RecyclerView.Adapter<PeopleAdapter.ViewHolder>() {
    abstract val context: Context
    abstract val source: String?
    abstract val people: List<Person>

    interface Person {
        fun getUserId(): String?
        fun get_id(): String?
        fun getFirstName(): String
        fun getLastName(): String
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
