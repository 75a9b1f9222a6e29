/*
 * Pairs a setting id with its scope; both fields are required.
 */
package app.graphql

import app.artwork2.Scope

data class Setting(
  val id: String,
  val scope: Scope,
)
