/*
 * Builds the find-friends screen in Compose, using the same wrapper stack as the other social
 * screens here: ImageRepositoryContent fed the activity's imageRepository value, then
 * ThemedSurface, then a Material Surface. Inside, a full-size Box paints a cropped asset image
 * first and SuggestedFriendsScreen, driven by the activity's findFriendsViewModel, over it. Every
 * property comes from the activity handed to the constructor.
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
import app.social.SuggestedFriendsScreen
import app.theme.ThemedSurface

class FindFriendsContent(private val activity: FindFriendsActivity) {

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
                        // Coming second in the Box, this screen is drawn over the backdrop; moving
                        // it above LoadImage would hide it.
                        SuggestedFriendsScreen(
                            viewModel = activity.findFriendsViewModel,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}
