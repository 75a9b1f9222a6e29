package com.netflix.imageloader

import android.app.Activity
import android.graphics.Bitmap
import app.imageloader.ActivityImageContext
import imageloader.GameAdapter
import imageloader.ImageRepositoryImpl
import image.GameStatus

interface ImageRepository {

    suspend fun loadBitmap(url: String): Bitmap?

    suspend fun loadCached(url: String): Bitmap?

    suspend fun loadResult(url: String): GameStatus?

    companion object Factory {

        fun forActivity(activity: Activity): ImageRepository {
            // Throws ClassCastException if the context built for this activity is not an
            // ActivityImageContext.
            val ctx = GameAdapter.Companion.from(activity) as ActivityImageContext
            return ImageRepositoryImpl(ctx)
        }
    }
}
