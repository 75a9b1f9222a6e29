/*
 * Button model with a type name, optional display text and a required OnPress action; it
 * implements t_2.
 */
package app.graphql3

import g5.t_2

public data class PinotHawkinsButton(
  public val typename: String,
  public val displayString: String?,
  public val onPress: OnPress
) : t_2 {
  public override fun toString(): String =
      "PinotHawkinsButton(__typename=$typename, displayString=$displayString, onPress=$onPress)"
}
