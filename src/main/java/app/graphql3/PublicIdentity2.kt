package app.graphql3

/**
 * A player's public identity: the handle and the avatar that others see.
 */
data class PublicIdentity2(
  val handle: Handle?,
  val avatar: Icon2?,
)
