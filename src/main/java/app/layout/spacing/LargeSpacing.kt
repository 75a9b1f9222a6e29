package app.layout.spacing

import androidx.compose.ui.unit.dp

/**
 * The status cutout of a large avatar.
 */
object LargeSpacing : CornerRadiusShape(8.dp, 12.5.dp, (-8.4).dp)
