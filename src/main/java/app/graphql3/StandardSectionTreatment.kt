/*
 * Section treatment identified only by a required id; it implements t_2.
 */
package app.graphql3

import g5.t_2

public data class StandardSectionTreatment(
  public val id: String
) : t_2 {
  public override fun toString(): String = "PinotStandardSectionTreatment(id=$id)"
}
