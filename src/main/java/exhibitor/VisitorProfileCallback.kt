package exhibitor

import fragments.ProfileDialogFragment

/** A visitor row shows a visit, which a profile does not change: nothing to redraw. */
class VisitorProfileCallback : ProfileDialogFragment.Callback {
    override fun onProfileChanged(position: Int) {}
}
