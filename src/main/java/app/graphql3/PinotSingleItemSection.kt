/*
 * A section that carries at most one Entity, which is null when none is present.
 */
package app.graphql3

data class PinotSingleItemSection(
  val entity: Entity?,
) : g5.t_2
