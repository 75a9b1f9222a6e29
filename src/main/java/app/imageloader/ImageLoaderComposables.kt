package app.imageloader

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.netflix.imageloader.ErrorPlaceholder

/** What an image shows while it loads (nothing), and when it fails (the error placeholder). */
object ImageLoaderComposables {
    val placeholderContent: @Composable BoxScope.() -> Unit = {}

    val errorContent: @Composable BoxScope.(Throwable) -> Unit = { ErrorPlaceholder() }
}
