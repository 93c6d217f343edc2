/*
 * A SpeakerAdapter.Listener that ignores every member selection.
 */
package app.adapters

class NoOpTeamMemberListener : SpeakerAdapter.Listener {
    override fun onMemberSelected(add: Boolean, teamMemberId: String, value: Int) {
        // no-op
    }
}
