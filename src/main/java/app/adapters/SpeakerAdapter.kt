package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.chat.databinding.SpeakerItemBinding
import app.onboarding.listeners.FieldClickListener
import com.torritra.agchemsummit2022.R
import com.torritra.models.session.AgendaItemItem
import com.torritra.models.speakers.SpeakersItem

/** Speaker rows: the name and a bookmark icon that toggles the speaker's bookmark (FieldClickListener mode 4). */
class SpeakerAdapter(
    activity: Activity, @JvmField val context: Context, private val speakers: List<SpeakersItem>, list2: List<*>,
    @JvmField val source: String, list4: List<*>, @JvmField val bookmarkHelper: Listener, module: String, position: Int,
    agenda: AgendaItemItem,
) : RecyclerView.Adapter<SpeakerAdapter.SpeakerViewHolder>() {

    /** A speaker row with its bookmark icon. */
    class SpeakerViewHolder(val binding: SpeakerItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = SpeakerViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.speaker_item, parent, false))

    override fun onBindViewHolder(holder: SpeakerViewHolder, position: Int) {
        val item = speakers[position]
        holder.binding.tvSpeakerName.text = item.name
        holder.binding.bookmarkIcon.setImageResource(if (item.isBookmark() == true) R.drawable.ic_bookmark_selected else R.drawable.ic_bookmark)
        holder.binding.bookmarkIcon.setOnClickListener(FieldClickListener(item, this, holder, holder.binding))
    }

    override fun getItemCount(): Int = speakers.size

    /** Told when a row's bookmark is tapped: whether it was bookmarked, the speaker's id, the row. */
    interface Listener {
        fun onMemberSelected(isRestricted: Boolean, teamMemberId: String, position: Int)
    }
}
