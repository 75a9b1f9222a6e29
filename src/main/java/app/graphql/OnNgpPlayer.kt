/*
 * Carries a __typename plus five required, non-null field groups for one player. toString prints
 * them under the name OnNGPPlayer.
 */
package app.graphql

import app.graphql3.BlockFields
import app.graphql3.FriendshipFields
import app.graphql3.TreatmentTarget
import app.graphql3.PresenceFields
import app.graphql3.SocialEvidenceFields

data class OnNgpPlayer(
  val __typename: String,
  val playerFields: TreatmentTarget,
  val presenceFields: PresenceFields,
  val friendshipFields: FriendshipFields,
  val socialEvidenceFields: SocialEvidenceFields,
  val blockFields: BlockFields
) {
  /**
   * The text is split across two literals joined by +, and it keeps the constructor's field order.
   */
  override fun toString(): String {
    return "OnNGPPlayer(__typename=$__typename, playerFields=$playerFields, presenceFields=$presenceFields, " +
        "friendshipFields=$friendshipFields, socialEvidenceFields=$socialEvidenceFields, blockFields=$blockFields)"
  }
}
