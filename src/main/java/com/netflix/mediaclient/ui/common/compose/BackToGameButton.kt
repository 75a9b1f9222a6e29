/*
 * Draws a 44 dp tappable image that sends BaseUiEvent.BackToGame to the given handler when
 * clicked. The image is the app icon from WindowUtils.getAppIcon, or a bundled drawable in
 * inspection mode, converted to an ImageBitmap. One label serves as both the content description
 * and the click label.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.size
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.core.graphics.drawable.toBitmap
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.nfgsdk.R
import app.compat.ContextCompatHelper

// Used both as the image description and as the click label.
private val buttonLabel: String = EmptyUiEventHandler.decryptString("")

@Composable
fun BackToGameButton(handler: UiEventHandler, modifier: Modifier = Modifier) {
    // In inspection mode a bundled drawable stands in for the real icon.
    val bitmap = if (LocalInspectionMode.current) {
        val drawable = ContextCompatHelper.getDrawable(LocalContext.current, R.drawable.ic_hawkins_apple_jumbo)
        // The !! throws if getDrawable returns null for this resource; this branch only runs in
        // inspection mode.
        drawable!!.toBitmap()
    } else {
        WindowUtils.getAppIcon(LocalContext.current).toBitmap()
    }.asImageBitmap()

    // ContentScale.Fit keeps the whole icon inside the 44 dp box at its aspect ratio. The
    // remembered interaction source survives recomposition. The unbounded ripple may spread past
    // the image bounds.
    Image(
        bitmap = bitmap,
        contentDescription = buttonLabel,
        modifier = modifier
            .size(44.dp)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = false),
                onClickLabel = buttonLabel,
                role = Role.Button,
                onClick = { handler.onUiEvent(BaseUiEvent.BackToGame) },
            ),
        contentScale = ContentScale.Fit,
    )
}
