package com.netflix.games.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import graphics.Color2
import imageloader.ImageRepositoryContent
import app.social.GameScreen
import theme.SurfaceTheme

/**
 * Renders the in-game social screen for the given activity.
 */
class InGameSocialContent(private val activity: InGameSocialActivity) {

    @Composable
    fun renderContent() {
        ImageRepositoryContent(imageRepository = activity.imageRepository.value) {
            SurfaceTheme {
                // No backdrop image is drawn here. The surface is filled with Color2.surfaceColor
                // instead.
                Surface(
                    color = Color2.surfaceColor
                ) {
                    GameScreen(
                        viewModel = activity.inGameSocialViewModel,
                        modifier = Modifier.fillMaxSize()
                    )
                }
            }
        }
    }
}
