/*
 * Holds an optional status, an optional app and an activeAt value typed as Any?.
 */
package app.graphql3

import app.artwork2.NameString

public data class Presence(
  val status: NameString?,
  val app: App?,
  val activeAt: Any?,
)
