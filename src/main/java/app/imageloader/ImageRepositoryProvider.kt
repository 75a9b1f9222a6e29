package app.imageloader

import androidx.compose.runtime.Composable
import com.netflix.imageloader.ImageRepository

object ImageRepositoryProvider {
    @Composable
    fun ImageRepositoryContent(repository: ImageRepository, content: @Composable () -> Unit) =
        imageloader.ImageRepositoryContent(repository, content)
}
