package app.graphql

import g5.a0_2

data class RejectInvitationData(
    val ngpFriendship_rejectInvitation: NgpPlayerSummary
) : a0_2.a_2 {
    /**
     * This prints as Data(...) rather than the class name, so log lines show Data.
     */
    override fun toString(): String = "Data(ngpFriendship_rejectInvitation=$ngpFriendship_rejectInvitation)"
}
