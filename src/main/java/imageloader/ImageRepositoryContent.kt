package imageloader

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import com.netflix.imageloader.ImageRepository
import imagesupport.LocalImageRepository

/** Shows [content] with its images loaded through [repository]. */
@Composable
fun ImageRepositoryContent(repository: ImageRepository, content: @Composable () -> Unit) {
    CompositionLocalProvider(LocalImageRepository provides repository, content = content)
}
