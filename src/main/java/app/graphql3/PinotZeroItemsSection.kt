/*
 * A section type that holds only a required, non-null id string.
 */
package app.graphql3

data class PinotZeroItemsSection(
  val id: String,
) : g5.t_2
