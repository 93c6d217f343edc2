package app.booth

import android.content.Context
import androidx.fragment.app.FragmentActivity
import app.adapters.TextRowAdapter
import com.torritra.models.virtualBooth.MembersItem

/** An exhibitor's team, one row each with the member's name; pages are added to [members]. */
class TeamMemberAdapter(val members: MutableList<MembersItem>, val context: Context, val activity: FragmentActivity) :
    TextRowAdapter<MembersItem>(members, { it.name })
