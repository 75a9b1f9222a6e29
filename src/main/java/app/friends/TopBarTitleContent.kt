/*
 * Lays out the title row: the title text, then a logo, then two spacers. A null title renders as
 * empty text.
 */
package app.friends

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material3.minimumInteractiveComponentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as StyledText
import com.netflix.nfgsdk.R

class TopBarTitleContent(private val title: String?) {

    @Composable
    fun Content() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text and the first spacer each have weight 1f, so they split the width the logo
            // and the end spacer leave. For example, a 360dp row with a 60dp-wide logo and a 48dp
            // end spacer gives each weighted slot 126dp, whatever the title length.
            StyledText(
                text = title ?: "",
                modifier = Modifier.weight(1f),
                style = TextColorStyle.TitleLarge
            )
            // Height is fixed at 31dp, and FillHeight scales the vector to that height with its
            // aspect ratio kept. The null description marks it as decorative for accessibility.
            Image(
                imageVector = ImageVector.vectorResource(id = R.drawable.ic_logo_netflix_games),
                contentDescription = null,
                modifier = Modifier
                    .height(31.dp),
                contentScale = ContentScale.FillHeight
            )
            Spacer(modifier = Modifier.weight(1f))
            // minimumInteractiveComponentSize raises the 40dp width to the minimum touch size
            // (48dp by default). This reserves a fixed slot at the row's end.
            Spacer(modifier = Modifier.minimumInteractiveComponentSize().width(40.dp))
        }
    }
}
