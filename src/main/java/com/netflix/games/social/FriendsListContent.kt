/*
 * Composes the friends-list screen: the activity's imageRepository value goes into
 * ImageRepositoryContent, which wraps ThemedSurface and a Material Surface. Inside them a
 * full-size Box stacks a cropped portrait asset as the background and FriendsListScreen, backed by
 * the activity's friendsListViewModel, in front. renderContent reads the activity's properties
 * each time it composes, so it holds no state of its own.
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
import app.social.FriendsListScreen
import app.theme.ThemedSurface

class FriendsListContent(private val activity: FriendsListActivity) {

    @Composable
    fun renderContent() {
        ImageRepositoryContent(activity.imageRepository.value) {
            ThemedSurface.surface {
                Surface {
                    // Box overlays its children in declaration order rather than laying them out
                    // in a row or column.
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
                        // Placed after the backdrop so it draws in front; it receives the same
                        // fillMaxSize modifier as the image.
                        FriendsListScreen(
                            viewModel = activity.friendsListViewModel,
                            modifier = Modifier.fillMaxSize()
                        )
                    }
                }
            }
        }
    }
}
