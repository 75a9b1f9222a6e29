/*
 * Renders the blocked-players screen in Compose by nesting ImageRepositoryContent (given the
 * activity's imageRepository value), ThemedSurface and a Material Surface around a full-size Box.
 * The Box layers a cropped asset backdrop under the social list bound to the activity's
 * blockedPlayersViewModel. The class keeps only the activity and reads its properties afresh on
 * every composition.
 */
package com.netflix.games.social

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.imageloader.LoadImage
import imageloader.ImageRepositoryContent
import androidx.compose.ui.layout.ContentScale
import app.social.bindSocialListState
import app.theme.ThemedSurface

class BlockedPlayersContent(private val activity: BlockedPlayersActivity) {

    @Composable
    fun renderContent() {
        ImageRepositoryContent(activity.imageRepository.value) {
            ThemedSurface.surface {
                Surface {
                    Box(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Blurred backdrop drawn behind the screen
                        LoadImage(
                            "file:///android_asset/BlurredBoxShot_Portrait.jpg",
                            "",
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                        // Box draws later children on top, so this list must stay after LoadImage
                        // to keep the backdrop behind it.
                        bindSocialListState(
                            viewModel = activity.blockedPlayersViewModel,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}
