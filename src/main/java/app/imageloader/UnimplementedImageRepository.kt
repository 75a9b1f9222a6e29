package app.imageloader

import android.graphics.Bitmap
import com.netflix.imageloader.ImageRepository
import image.GameStatus

/** The repository of previews, which load no image: each load fails. */
class UnimplementedImageRepository : ImageRepository {
    override suspend fun loadBitmap(url: String): Bitmap? = throw UnsupportedOperationException("No image loading in previews")

    override suspend fun loadCached(url: String): Bitmap? = loadBitmap(url)

    override suspend fun loadResult(url: String): GameStatus? = throw UnsupportedOperationException("No image loading in previews")
}
