package app.layout.spacing

import androidx.compose.ui.unit.dp

/**
 * Smaller sibling of LargeSpacing: the status cutout of a regular avatar.
 */
object SmallSpacing : CornerRadiusShape(4.dp, 8.dp, (-5.3).dp)
