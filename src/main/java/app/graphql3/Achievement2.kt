/*
 * Immutable record of an achievement's name, optional definition and status, usable wherever t_2
 * is expected.
 */
package app.graphql3

import g5.t_2

data class Achievement2(
  @JvmField val name: String,
  @JvmField val definition: KeyedValue?,
  @JvmField val status: AchievementEntry2
) : t_2 {
  /**
   * The printed label is Achievement, not the class name.
   */
  override fun toString(): String =
    "Achievement(name=" + name + ", definition=" + definition + ", status=" + status + ")"
}
