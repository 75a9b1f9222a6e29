/*
 * Pairs an artwork Orientation with a flag saying whether to show a gradient.
 */
package app.graphql3

import app.artwork2.Orientation

data class OrientationMetadatum(
  val orientation: Orientation,
  val showGradient: Boolean,
)
