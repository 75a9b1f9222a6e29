/*
 * Lookup result: a type name plus one nullable branch per outcome.
 */
package app.graphql

data class NgpPlayer2(
  val __typename: String,
  val onNGPPlayer: KeyPayload?,
  val onNGPPlayerNotFoundError: NgpPlayerNotFoundError2?,
  val onNGPPlayerLookupError: NamedFieldsWrapper?
)
