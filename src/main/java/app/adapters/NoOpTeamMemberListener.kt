package app.adapters

/**
 * For callers that must supply a TeamMemberListener but ignore team member changes.
 */
class NoOpTeamMemberListener : SpeakerAdapter.TeamMemberListener {
    override fun onTeamMemberChanged(add: Boolean, teamMemberId: String, value: Int) {
        // no-op
    }
}
