/*
 * Shows each BriefcaseNote's text in an item_note row and forwards taps on the copy and delete
 * icons to the onCopy and onDelete functions the caller supplies. The adapter never changes the
 * notes list itself; any removal must come from those callbacks.
 */
package app.adapters

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torritra.agchemsummit2022.R
import com.torritra.models.profile.BriefcaseNote

/** The user's notes, one row each with its text and the copy and delete buttons, which hand the note to the screen. */
class NotesAdapter(
    private val notes: ArrayList<BriefcaseNote>,
    private val activity: Activity,
    private val context: Context,
    private val onCopy: (BriefcaseNote?) -> Any?,
    private val onDelete: (BriefcaseNote?) -> Any?
) : RecyclerView.Adapter<NotesAdapter.NoteHolder>() {

    class NoteHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The three views are looked up once per holder, so a rebind only sets the text and the
         * listeners.
         */
        val tvNote: TextView = view.findViewById(R.id.tvNote)
        val ivCopy: ImageView = view.findViewById(R.id.ivCopy)
        val ivDelete: ImageView = view.findViewById(R.id.ivDelete)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoteHolder(LayoutInflater.from(context).inflate(R.layout.item_note, parent, false))

    override fun onBindViewHolder(holder: NoteHolder, position: Int) {
        val note = notes[position]
        holder.tvNote.text = note.notes
        // Both lambdas capture the note object rather than the position, so a tap reports the note
        // that was bound to this row.
        holder.ivCopy.setOnClickListener { onCopy(note) }
        holder.ivDelete.setOnClickListener { onDelete(note) }
    }

    override fun getItemCount(): Int = notes.size
}
