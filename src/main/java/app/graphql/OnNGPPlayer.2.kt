package app.graphql

import app.graphql3.BlockFields
import app.graphql3.FriendshipFields
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields
import app.graphql3.TreatmentTarget

/**
 * There is no toString override, so the data class default prints every fragment field under its
 * own property name.
 */
data class OnNGPPlayer(
    val __typename: String,
    val playerFields: TreatmentTarget,
    val presenceFields: PresenceFields,
    val friendshipFields: FriendshipFields,
    val socialEvidenceFields: SocialEvidenceFields,
    val blockFields: BlockFields
)
