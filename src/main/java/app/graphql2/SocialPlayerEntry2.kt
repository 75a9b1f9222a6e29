package app.graphql2

import com.netflix.games.social.PresenceStatus
import playerdb.PlayerEvidence
import playerdb.PresenceType

/**
 * A player as the backend returned it, with its relationship to the current profile; the social
 * database merges it into its stored entry.
 */
data class SocialPlayerEntry2(
    val profileGuid: String,
    val ucid: String,
    val socialRelationship: PresenceType,
    val handle: String?,
    val avatarUrl: String?,
    val presence: PresenceStatus,
    val presenceLatestTimestamp: Long?,
    val presenceAppTitle: String?,
    val presenceAppId: Int?,
    val receivedDate: Long?,
    val socialEvidences: List<PlayerEvidence> = emptyList(),
)
