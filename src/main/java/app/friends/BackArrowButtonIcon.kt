/*
 * Draws the auto-mirrored back arrow with a localized content description; the top bar's back
 * button uses it as its icon.
 */
package app.friends

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

object BackArrowButtonIcon {

    @Composable
    fun Content() {
        // The auto-mirrored vector flips to point right in right-to-left layouts.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description),
        )
    }
}
