/*
 * Result of adding a player block: a __typename plus one nullable slot for the success case and
 * one for each of three error kinds.
 */
package app.graphql

data class AddPlayerBlockResult (
  val __typename: String,
  val successResult: AddPlayerBlockSuccess?,
  val selfBlockError: SelfPlayerBlockError?,
  val duplicateError: DuplicatePlayerBlockError?,
  val notFoundError: PlayerToBeBlockedNotFoundError?
) {
  override fun toString(): String {
    // Each nullable outcome is concatenated as it is, so any absent outcome appears as null in the
    // text.
    return "NgpPlayerPrivacy_addPlayerBlock(__typename=" + __typename + ", onNGPPlayerPrivacy_AddPlayerBlockSuccess=" + successResult +
      ", onNGPPlayerPrivacy_SelfPlayerBlockError=" + selfBlockError + ", onNGPPlayerPrivacy_DuplicatePlayerBlockError=" +
      duplicateError + ", onNGPPlayerPrivacy_PlayerToBeBlockedNotFoundError=" + notFoundError + ")"
  }
}
