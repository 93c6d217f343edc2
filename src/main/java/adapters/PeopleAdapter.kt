package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.clicks.ClickDispatcher
import com.torritra.models.chat.Attendees

/** People's names, one row each; a tap opens the person's profile (ClickDispatcher 17). */
class PeopleAdapter(val context: Context, val source: String?, val people: List<Person>) :
    RecyclerView.Adapter<PeopleAdapter.ViewHolder>() {

    interface Person {
        fun getUserId(): String?
        fun get_id(): String?
        fun getFirstName(): String
        fun getLastName(): String
    }

    /** An attendee as a person: the id is their member id, the first name their name when they give no parts. */
    class Member(private val attendee: Attendees) : Person {
        override fun getUserId(): String? = attendee.userId
        override fun get_id(): String? = attendee.id
        override fun getFirstName(): String = attendee.firstName ?: attendee.name.orEmpty()
        override fun getLastName(): String = attendee.lastName.orEmpty()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        (holder.itemView as TextView).text = listOf(people[position].getFirstName(), people[position].getLastName()).filter { it.isNotEmpty() }.joinToString(" ")
        holder.itemView.setOnClickListener(ClickDispatcher(this, position, holder))
    }

    override fun getItemCount(): Int = people.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}
