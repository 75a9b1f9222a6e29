/*
 * Describes a presence as an optional status, an untyped active-at value and an optional app.
 */
package app.graphql

import app.artwork2.NameString

data class Presence(
  val status: NameString?,
  val activeAt: Any?,
  val app: AppItem?,
)
