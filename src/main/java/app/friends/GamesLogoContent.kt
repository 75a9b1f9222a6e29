package app.friends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.m_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import com.netflix.nfgsdk.R

object GamesLogoContent {

    @Composable
    fun renderLogo() {
        // The logo is decorative, so a null content description keeps screen readers from
        // announcing it.
        Image(
            imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
            contentDescription = null,
            modifier = m_2.i(Modifier, 31.dp),
            contentScale = u1.f_2.a.c()
        )
    }
}
