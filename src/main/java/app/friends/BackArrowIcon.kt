/*
 * Draws the same auto-mirrored back arrow, with the same localized description, as a standalone
 * composable.
 */
package app.friends

import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.netflix.nfgsdk.R

object BackArrowIcon {

    @Composable
    fun Content() {
        // Icon takes its tint from the surrounding content color.
        Icon(
            imageVector = Icons.AutoMirrored.Filled.ArrowBack,
            contentDescription = stringResource(R.string.back_arrow_content_description)
        )
    }
}
