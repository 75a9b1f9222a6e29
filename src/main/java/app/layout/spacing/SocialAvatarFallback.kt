package app.layout.spacing

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model2.SocialPlayer

// Error content of the avatar image: shows the player's initial instead.
@Composable
internal fun BoxScope.SocialAvatarFallback(
    socialPlayer: SocialPlayer,
    size: ExecuteContinuation
) {
    // An empty or null name has no first character, so a dash is shown instead.
    SocialPlayerComponents.InitialLetterContent(
        initialLetter = socialPlayer.name?.firstOrNull() ?: '-',
        modifier = Modifier.matchParentSize(),
        size = size
    )
}
