/*
 * Pairs a required startDate with a nullable nextStartDate, both untyped, as a t_2.
 */
package app.graphql3

import g5.t_2

data class RecurringStateEntries(
  @JvmField val nextStartDate: Any?,
  @JvmField val startDate: Any,
) : t_2
