package app.reception

import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.adapters.MembersAdapter
import com.torritra.models.virtualBooth.MembersItem

/** Opens the profile sheet of a member picked from a members list. */
class MemberSelectListener {
    fun onMemberSelected(adapter: MembersAdapter, member: MembersItem) {
        val sheet = AttendeeListDialogFragment.newInstance(0, adapter.source, "")
        sheet.arguments = Bundle().apply { putString("AttendeeId", member.id) }
        sheet.show((adapter.activity as FragmentActivity).supportFragmentManager, AttendeeListDialogFragment.TAG)
    }
}
