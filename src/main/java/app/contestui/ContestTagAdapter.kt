package app.contestui

import android.content.Context
import app.adapters.TextRowAdapter
import app.contest.ContestListFragment
import com.torritra.models.Tags

/** The contest types as tags, one row each with the tag's label. */
class ContestTagAdapter(val context: Context, val tags: ArrayList<Tags>, val listener: ContestListFragment) :
    TextRowAdapter<Tags>(tags, { it.label })
