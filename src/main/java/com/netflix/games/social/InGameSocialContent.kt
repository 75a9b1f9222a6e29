/*
 * Composes the in-game social screen: GameScreen, bound to the activity's inGameSocialViewModel
 * and filling the available space, sits inside a Surface, ThemedSurface and ImageRepositoryContent
 * fed the activity's imageRepository value.
 */
package com.netflix.games.social

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.material3.MaterialTheme
import imageloader.ImageRepositoryContent
import app.social.GameScreen
import app.theme.ThemedSurface

class InGameSocialContent(private val activity: InGameSocialActivity) {

    @Composable
    fun renderContent() {
        ImageRepositoryContent(repository = activity.imageRepository.value) {
            ThemedSurface.surface {
                // There is no backdrop image here; the Surface colour is set explicitly from the
                // current Material colorScheme surface.
                Surface(
                    color = MaterialTheme.colorScheme.surface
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
