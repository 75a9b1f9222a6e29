/*
 * Keeps one composable lambda for a BoxScope. It takes the load failure's Throwable without using
 * it and draws the ProfilesItem icon centered in the box, tinted with the primary button-icon
 * surface color token.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.icon.renderIconWithTheme
import androidx.compose.ui.Alignment
import com.netflix.hawkins.consumer.tokens.Token
import ui.category.ProfilesItem

object ComposableSingletonsProfileCard {
    // Shown in place of the profile image when it fails to load
    internal val lambda_1: @Composable BoxScope.(Throwable) -> Unit = {
        renderIconWithTheme(
            ProfilesItem,
            "",
            Modifier.align(Alignment.Center),
            iconColor = Token.Color.ButtonIconSurfacePrimary
        )
    }
}
