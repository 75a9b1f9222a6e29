/*
 * Compose helpers that load images from an ImageRepository and draw them. LoadImage picks a
 * repository, loads through produceImageResult and shows one of three things as the state changes:
 * the placeholder slot while the state is null, an Image on success, or the error slot on failure.
 * In inspection mode it skips loading and draws ErrorPlaceholder instead. rememberImageResult and
 * rememberImageBitmap expose the same load as raw state for callers that draw it themselves.
 */
package com.netflix.imageloader

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.produceState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.FilterQuality
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token.Color.ForegroundDim
import hawkins.text.renderColoredText as Text
import app.imageloader.ImageLoaderComposables
import imagesupport.LocalImageRepository
import app.imageloader.UnimplementedImageRepository
import app.tokens.TextColorStyle

/**
 * LoadImage defaults to this in inspection mode, so previews never reach the requireNotNull on
 * LocalImageRepository.
 */
private val defaultImageRepository: ImageRepository = UnimplementedImageRepository()

/**
 * A default (placeholder) for an erronous image/bitmap load.
 */
@Composable
fun ErrorPlaceholder(
    modifier: Modifier = Modifier,
    message: String? = null,
) {
    Box(modifier) {
        // Outlined rectangle and oval crossed by both diagonals.
        Canvas(modifier = Modifier.fillMaxSize()) {
            val strokeWidth = 2f
            val stroke = Stroke(strokeWidth)
            // A stroke is centred on the shape's edge, so the shape is inset by half the stroke.
            // On a 100x50 canvas the rect starts at (1,1) with size 98x48, and its 2px outline
            // spans exactly 0..100 by 0..50.
            val sx = strokeWidth/2
            val sy = strokeWidth/2
            val width = size.width - strokeWidth
            val height = size.height - strokeWidth
            drawRect(Color.White, Offset(sx, sy), Size(width, height), style = stroke)
            drawOval(Color.White, Offset(sx, sy), Size(width, height), style = stroke)
            drawLine(
                Color.White,
                start = Offset(0f,0f),
                end = Offset(size.width, size.height),
                strokeWidth = strokeWidth,
            )
            drawLine(
                Color.White,
                start = Offset(0f,size.height),
                end = Offset(size.width, 0f)
            )
        }

        // The text is composed after the Canvas in the same Box, so it sits on top of the lines.
        if (message != null) {
            Text(
                text = message,
                modifier = Modifier.align(Alignment.Center).padding(8.dp),
                color = ForegroundDim,
                style = TextColorStyle.BodyMedium,
                textAlign = TextAlign.Center,
            )
        }
    }
}

/**
 * Load and display an image from the given [imageRepository].
 */
@Composable
fun LoadImage(
    cdTitle: String,
    cdSubtitle: String,
    modifier: Modifier = Modifier,
    imageRepository: ImageRepository = if (LocalInspectionMode.current) {
        defaultImageRepository
    } else {
        requireNotNull(LocalImageRepository.current) {
            "imageRepository is required if you're not using `ProvideLocalImageRepository`"
        }
    },
    placeholder: (@Composable BoxScope.() -> Unit) = ImageLoaderComposables.placeholderContent,
    content: (@Composable BoxScope.(Throwable) -> Unit) = ImageLoaderComposables.errorContent,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
    alpha: Float = 1f,
    colorFilter: ColorFilter? = null,
    filterQuality: FilterQuality = DrawScope.DefaultFilterQuality,
    contentDescription: String = "$cdSubtitle\n$cdTitle",
) {
    // Previews load nothing and show the content description as the message, which by default is
    // the subtitle, a newline, then the title.
    if (LocalInspectionMode.current) {
        ErrorPlaceholder(modifier, contentDescription)
    } else {
        // cdTitle is the key passed to loadImage. A new cdTitle restarts the load and resets the
        // state to null, so the placeholder shows again.
        val imageResult = produceImageResult(cdTitle, imageRepository)

        val result = imageResult.value
        if (result == null) {
            // Nothing loaded yet.
            Box(modifier) {
                placeholder()
            }
        } else {
            // Display image.
            result.onSuccess {
                // The Image is described by cdSubtitle. The contentDescription parameter only
                // reaches the preview branch.
                Image(
                    it,
                    cdSubtitle,
                    modifier,
                    alignment,
                    contentScale,
                    alpha,
                    colorFilter,
                    filterQuality,
                )
            }

            // Display error content if there's a problem.
            result.exceptionOrNull()?.let {
                // A Result holds either a value or an exception, so only one of the success Image
                // and this error slot is composed.
                Box(modifier) {
                    content(it)
                }
            }
        }
    }
}

@Composable
private fun produceImageResult(cdTitle: String, imageRepository: ImageRepository): State<Result<ImageBitmap>?> {
    // The state starts at null and is keyed only on cdTitle. Passing a different imageRepository
    // with the same cdTitle does not restart the load.
    return produceState<Result<ImageBitmap>?>(null, cdTitle) {
        imageRepository.loadImage(
            cdTitle
        ).fold({
            // A successful load with no bitmap becomes a failure. This way the success branch
            // always gets a non-null ImageBitmap.
            if (it == null) {
                value = Result.failure(NullPointerException("Image could not be loaded"))
            } else {
                value = Result.success(it)
            }
        }, {
            value = Result.failure(it)
        })
    }
}

/**
 * Loads the image for [url] from [imageRepository]; the state stays `null` until it is loaded.
 */
@Composable
fun rememberImageResult(url: String?, imageRepository: ImageRepository): State<Result<ImageBitmap?>?> {
    // With a null url nothing is set, so the state stays null, the same as while loading. The
    // repository's Result passes through unchanged and may be a success holding null.
    return produceState<Result<ImageBitmap?>?>(null, url) {
        if (url != null) {
            value = imageRepository.loadImage(url)
        }
    }
}

/**
 * Loads the bitmap for [url] from [imageRepository]; the state stays `null` until it is loaded.
 */
@Composable
fun rememberImageBitmap(url: String?, imageRepository: ImageRepository): State<ImageBitmap?> {
    return produceState<ImageBitmap?>(null, url) {
        if (url != null) {
            // getOrNull turns both a failure and a successful null into null. Callers cannot tell
            // loading, missing and failed apart.
            value = imageRepository.loadImage(url).getOrNull()
        }
    }
}
