package com.netflix.imageloader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.imageloader.ImageLoaderComposables

/**
 * [LoadImage] as the screens call it with an image that may be missing: with no [url], [error]
 * is shown; [error] also stands for a failed load when given, and [placeholder] while it loads.
 */
@Composable
fun LoadImage(
    url: String?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    placeholder: (@Composable BoxScope.() -> Unit)? = ImageLoaderComposables.placeholderContent,
    error: (@Composable BoxScope.() -> Unit)? = null,
    alignment: Alignment = Alignment.Center,
    contentScale: ContentScale = ContentScale.Fit,
) {
    if (url == null) {
        Box(modifier) { error?.invoke(this) }
        return
    }
    LoadImage(
        cdTitle = url,
        cdSubtitle = contentDescription.orEmpty(),
        modifier = modifier,
        placeholder = placeholder ?: {},
        content = if (error == null) ImageLoaderComposables.errorContent else { _ -> error(this) },
        alignment = alignment,
        contentScale = contentScale,
    )
}

@Composable
fun AsyncImage(
    url: String?,
    placeholder: (@Composable BoxScope.() -> Unit)?,
    modifier: Modifier = Modifier,
    error: (@Composable BoxScope.() -> Unit)? = null,
    contentScale: ContentScale = ContentScale.Fit,
) = LoadImage(url, null, modifier, placeholder, error, contentScale = contentScale)

@Composable
fun RemoteImage(url: String?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    LoadImage(url, contentDescription, modifier, contentScale = contentScale)

@Composable
fun LoadImageContent(uri: String, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
    LoadImage(uri, contentDescription, modifier, contentScale = contentScale)
