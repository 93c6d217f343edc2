package app.qna

import android.app.Activity
import android.content.Context
import app.adapters.TextRowAdapter
import com.torritra.models.virtualBooth.QNAVoteListItem

/** The members who up-voted a question, a row each with their name; later pages add to [items]. */
class VoteAdapter(
    val items: ArrayList<QNAVoteListItem>,
    val activity: Activity,
    val context: Context,
) : TextRowAdapter<QNAVoteListItem>(items, { it.name })
