/*
 * Renders an empty-state card as one vertical column of an image, a centered heading, a centered
 * description and a primary button. The caller's modifier is extended with full width, 12dp
 * padding and an 8dp rounded clip. The composable keeps no state, and its only interaction is the
 * button, which forwards to onClick.
 */
package app.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.tokens.TextColorStyle as PlainTextStyleConfig
import app.compose2.ButtonType as ButtonStyle
import app.compose2.StyledTextButton as StyledTextButtonContent
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.renderColoredText as PlainTextContent

@Composable
fun EmptyStateAvatars(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // Shadows the parameter. Modifiers apply outer to inner, so the 12dp padding sits outside the
    // clip and the rounded corners are cut on the inner area, not on the margin.
    val modifier = modifier
        .fillMaxWidth()
        .padding(12.dp)
        .clip(RoundedCornerShape(8.dp))
    val horizontalAlignment = Alignment.CenterHorizontally
    // spacedBy puts 12dp only between neighbouring children, never before the image or after the
    // button.
    val verticalArrangement = Arrangement.spacedBy(12.dp)
    // The three strings are not wrapped in remember, so adjustValue runs again on every
    // recomposition.
    val plainTextTitle = UnityPlayerActivity.adjustValue("291100041D410617174E1D02130B4101101C4E070415064101171B0B1E0912")
    val plainTextDescription = UnityPlayerActivity.adjustValue("2F14090800064704520802040400054709171A034D18011447061D001E08021A41100C06065019090B0C4704111C1F1E124E000B09522015190702081F45150F1D081240")
    val plainTextButton = UnityPlayerActivity.adjustValue("2F14094128130E001C0A03")
    Column(modifier = modifier, verticalArrangement = verticalArrangement, horizontalAlignment = horizontalAlignment) {
        // A null contentDescription marks the image as decorative, so accessibility services skip
        // it.
        Image(painter = painterResource(id = R.drawable.empty_state_avatars), contentDescription = null)
        PlainTextContent(
            text = plainTextTitle,
            modifier = Modifier
                .semantics { heading() },
            color = Token.Color.ForegroundHighlight,
            style = PlainTextStyleConfig.LabelLarge,
            textAlign = TextAlign.Center,
        )
        PlainTextContent(
            text = plainTextDescription,
            color = Token.Color.Foreground,
            style = PlainTextStyleConfig.BodyMedium,
            textAlign = TextAlign.Center,
        )
        // The click handler is passed through unchanged, so any state change belongs to the
        // caller.
        StyledTextButtonContent(
            type = ButtonStyle.Primary,
            text = plainTextButton,
            onClick = onClick,
        )
    }
}
