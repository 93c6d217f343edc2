package adapters

import fragments.ProfileDialogFragment

/** Redraws the person's row when their profile changes what the row shows. */
class PeopleProfileCallback(private val adapter: PeopleAdapter) : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {
        adapter.notifyItemChanged(position)
    }
}
