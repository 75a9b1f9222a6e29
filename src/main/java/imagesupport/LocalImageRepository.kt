package imagesupport

import androidx.compose.runtime.staticCompositionLocalOf
import com.netflix.imageloader.ImageRepository

/** The image repository that the images of a screen load through; none outside a screen. */
val LocalImageRepository = staticCompositionLocalOf<ImageRepository?> { null }
