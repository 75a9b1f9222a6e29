package imageloader

import android.graphics.Bitmap
import app.imageloader.ActivityImageContext
import com.bumptech.glide.Glide
import com.netflix.imageloader.ImageRepository
import image.GameStatus
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the images of an activity through Glide, off the main thread; a cached load reads only
 * what Glide already holds, and is null for what it doesn't.
 */
class ImageRepositoryImpl(private val context: ActivityImageContext) : ImageRepository {
    override suspend fun loadBitmap(url: String): Bitmap? = withContext(Dispatchers.IO) {
        Glide.with(context.activity).asBitmap().load(url).submit().get()
    }

    override suspend fun loadCached(url: String): Bitmap? = withContext(Dispatchers.IO) {
        try {
            Glide.with(context.activity).asBitmap().load(url).onlyRetrieveFromCache(true).submit().get()
        } catch (e: ExecutionException) {
            null
        }
    }

    override suspend fun loadResult(url: String): GameStatus? = withContext(Dispatchers.IO) {
        Glide.with(context.activity).load(url).submit().get()
    }
}
