package app.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.dialogs.ConfirmDialog
import com.torritra.agchemsummit2022.R
import com.torritra.models.virtualBooth.GetOptionItem
import com.torritra.models.virtualBooth.PollListItem

/** The poll editor's list: each poll's row (with a menu to duplicate it) and then its options, whose titles can be edited and one chosen after a confirm. */
class PollOptionsAdapter(
    @JvmField val context: Context,
    @JvmField val items: List<PollListItem>,
    @JvmField val polls: List<PollListItem>,
    @JvmField val duplicateCallback: PollDuplicateCallback,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** The option chosen, by its place in its poll's options. */
    var selectedOption = -1

    /** Each row as (poll, option), the option -1 for the poll's own row. */
    private val rows get() = items.flatMapIndexed { poll, item -> listOf(poll to -1) + item.option.orEmpty().indices.map { poll to it } }

    /** Marks the option at [position] as the chosen one. */
    fun onOptionSelected(position: Int) {
        selectedOption = position
        notifyDataSetChanged()
    }

    /** Told of an action on a poll: its id, the action's label and the options it goes with. */
    interface PollDuplicateCallback {
        fun onAction(pollId: String, optionId: String, action: String, options: ArrayList<GetOptionItem>, text: String)
    }

    /** A row of one option; it knows its place in the poll's options. */
    class OptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        @JvmField
        var optionPosition: Int = 0
        val title: EditText = view.findViewById(R.id.etOption)
        val choose: RadioButton = view.findViewById(R.id.rbChoose)
    }

    class PollViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tvPollTitle)
        val more: View = view.findViewById(R.id.ivMore)
    }

    override fun getItemViewType(position: Int) = if (rows[position].second < 0) 0 else 1

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return if (viewType == 0) PollViewHolder(inflater.inflate(R.layout.item_poll_editor, parent, false))
        else OptionViewHolder(inflater.inflate(R.layout.item_poll_option_edit, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val (poll, option) = rows[position]
        if (holder is PollViewHolder) {
            holder.title.text = items[poll].title
            holder.more.setOnClickListener {
                val entry = LayoutInflater.from(context).inflate(R.layout.item_poll_menu, null) as TextView
                val popup = PopupWindow(entry, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                entry.setOnClickListener(PollDuplicateListener(this, poll, popup, 0))
                popup.showAsDropDown(it)
            }
        } else if (holder is OptionViewHolder) {
            holder.optionPosition = option
            holder.title.setText(items[poll].option!![option].title)
            holder.title.onFocusChangeListener = OptionEditFocusListener(holder.title, this, poll, option)
            holder.choose.isChecked = option == selectedOption
            holder.choose.setOnClickListener {
                ConfirmDialog.newInstance(context as FragmentActivity, context.getString(R.string.POLL_CHOOSE_TITLE),
                    holder.title.text.toString(), context.getString(R.string.YES_CAPS), context.getString(R.string.CANCEL), ViewHolderClickForwarder(this, holder))
            }
        }
    }
}
