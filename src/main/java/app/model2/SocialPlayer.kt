package app.model2

import app.friends.ui.Availability
import playerdb.PlayerEvidence
import playerdb.PresenceType

/**
 * A player as the social screens show it: who it is, whether it is online, what it is playing and
 * how it relates to the current profile.
 */
data class SocialPlayer(
    val id: String,
    val name: String?,
    val avatarUrl: String?,
    val availability: Availability = Availability.NA,
    val socialEvidences: List<PlayerEvidence> = emptyList(),
    val socialRelationship: PresenceType = PresenceType.NONE,
    val presenceAppTitle: String? = null,
    val presenceAppId: Int? = null,
) {
    /** The evidences, under the name that the suggested player's hint reads. */
    val accountLinks: List<PlayerEvidence> get() = socialEvidences
}
