/*
 * Groups a __typename string with five fragment values into one immutable record. It keeps the
 * equals, hashCode and toString that the data class generates.
 */
package app.graphql

import app.graphql3.BlockFields
import app.graphql3.FriendshipFields
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields
import app.graphql3.TreatmentTarget

data class Sender(
  val __typename: String,
  val playerFields: TreatmentTarget,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
)
