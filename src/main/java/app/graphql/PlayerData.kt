/*
 * Collects a GraphQL type name and five fragment objects for one player: player, presence,
 * friendship, social-evidence and block fields.
 */
package app.graphql

import app.graphql3.BlockFields
import app.graphql3.FriendshipFields
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields
import app.graphql3.TreatmentTarget

/**
 * Every property is non-nullable, so each fragment must be present when the object is built.
 */
data class PlayerData(
        val __typename: String,
        val playerFields: TreatmentTarget,
        val presenceFields: PresenceFields,
        val friendshipFields: FriendshipFields,
        val socialEvidenceFields: SocialEvidenceFields,
        val blockFields: BlockFields
) {
    /**
     * The label reads Player, not PlayerData, and lists all six properties in declaration order.
     */
    override fun toString() =
            "Player(__typename=${__typename}, playerFields=${playerFields}, presenceFields=${presenceFields}, friendshipFields=${friendshipFields}, socialEvidenceFields=${socialEvidenceFields}, blockFields=${blockFields})"
}
