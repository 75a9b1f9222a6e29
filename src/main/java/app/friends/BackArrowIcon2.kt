/*
 * Draws a back arrow icon whose accessibility label comes from a string resource, so screen
 * readers announce it in the app's language.
 */
package app.friends

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

object BackArrowIcon2 {

    @Composable
    fun renderBackArrow() {
        // The auto-mirrored arrow flips to point right in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
        )
    }
}
