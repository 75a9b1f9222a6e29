package app.graphql

/**
 * The type name is always present, while each of the three branch fields may be null.
 */
data class NgpPlayer(
  val __typename: String,
  val onNGPPlayer: onNGPPlayerModel?,
  val onNGPPlayerNotFoundError: onNGPPlayer_NotFoundError?,
  val onNGPPlayerLookupError: onNGPPlayer_LookupError?
)
