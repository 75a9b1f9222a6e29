/*
 * Shows the games logo from a vector drawable resource at a fixed height of 31 dp.
 */
package app.friends

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R
import androidx.compose.foundation.layout.height
import androidx.compose.ui.layout.ContentScale

object GamesLogoContent {

    @Composable
    fun renderLogo() {
        // A null contentDescription marks the logo as decorative for accessibility services, and
        // ContentScale.Fit scales it to the height without cropping or distortion.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = Modifier.height(31.dp),
            contentScale = ContentScale.Fit
        )
    }
}
