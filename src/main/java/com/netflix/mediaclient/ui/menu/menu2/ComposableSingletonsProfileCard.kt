package com.netflix.mediaclient.ui.menu.menu2

import align.ContentAlignment
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.IconComposables
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import layout.ContentSlot

object ComposableSingletonsProfileCard {
    // Shown in place of the profile image when it fails to load
    internal val lambda_1: @Composable ContentSlot.(Throwable) -> Unit = {
        IconComposables.drawIconWithTheme(
            HawkinsIcon.ProfileFallback,
            "",
            Modifier.align(ContentAlignment.centered),
            color = Token.Color.ButtonIconSurfacePrimary
        )
    }
}
