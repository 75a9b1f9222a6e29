package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import app.imageloader.ActivityImageContext
import imageloader.GameAdapter
import imageloader.ImageRepositoryImpl
import image.GameStatus

interface ImageRepository {

    suspend fun loadBitmap(url: String): Bitmap?

    suspend fun loadCached(url: String): Bitmap?

    suspend fun loadResult(url: String): GameStatus?

    /** The image at [url] for Compose; a failed load is the result's failure. */
    suspend fun loadImage(url: String): Result<ImageBitmap?> = runCatching { loadBitmap(url)?.asImageBitmap() }

    companion object Factory {

        fun forActivity(activity: Activity): ImageRepository {
            // Throws ClassCastException if the context built for this activity is not an
            // ActivityImageContext.
            val ctx = GameAdapter.Companion.from(activity) as ActivityImageContext
            return ImageRepositoryImpl(ctx)
        }

        // The names that the screens reach the factory by.
        val factory: Factory get() = this

        fun create(activity: Activity): ImageRepository = forActivity(activity)

        fun getInstance(activity: Activity): ImageRepository = forActivity(activity)
    }
}
