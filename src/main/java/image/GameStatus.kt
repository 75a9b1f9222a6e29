package image

/** An image loaded as a drawable, which may be animated. */
typealias GameStatus = android.graphics.drawable.Drawable
