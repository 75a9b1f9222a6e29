/*
 * Draws shimmering skeleton blocks. Each function lays out a Column holding a rounded, bordered,
 * shimmer-filled Box, then optional content, then a trailing 32dp spacer. The border colour comes
 * from the BorderDim token in the current composition. The caller's modifier styles only the
 * shimmer Box, not the Column or the spacer.
 */
package app.compose3

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import hawkins.text.renderColoredText
import fonts.ColorTokens.resolveColorInComposition as resolveColor
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.shimmerBrush
import com.unity3d.player.UnityPlayerActivity
import app.tokens.TextColorStyle

// A full-width shimmering block followed by a spacer.
@Composable
fun renderPlaceholderElement(modifier: Modifier = Modifier) {
    Column {
        // Padding follows height, so the 12dp bottom padding comes out of the 120dp. The clipped,
        // bordered and shimmering area is 108dp tall with a 12dp gap below it. Clip precedes
        // border and shimmer so both stay inside the rounded shape.
        Box(
            modifier = modifier
                .height(120.dp)
                .fillMaxWidth()
                .padding(bottom = 12.dp)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(Token.Color.BorderDim), RoundedCornerShape(6.dp))
                .shimmerBrush()
        )
        // The square spacer adds a 32dp gap below the block in the column.
        Spacer(modifier = Modifier.size(32.dp))
    }
}

// A shimmering title block, then the given content, then a spacer.
@Composable
fun renderShimmerWithContent(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column {
        // The caller's modifier is applied first, so its padding shrinks the width before the
        // half-width fill. For example, 400dp minus a 12dp start padding leaves 388dp, which gives
        // a 194dp box.
        Box(
            modifier = modifier
                .padding(top = 4.dp, bottom = 6.dp)
                .fillMaxWidth(0.5f)
                .clip(RoundedCornerShape(6.dp))
                .border(1.dp, resolveColor(Token.Color.BorderDim), RoundedCornerShape(6.dp))
                .shimmerBrush()
        ) {
            // The box sets no height, so this full-width text line decides it.
            renderColoredText(
                UnityPlayerActivity.adjustValue(""),
                modifier = Modifier.fillMaxWidth(),
                style = TextColorStyle.Primary
            )
        }
        // The content runs in the Column's scope, directly under the title block.
        content()
        Spacer(modifier = Modifier.size(32.dp))
    }
}
