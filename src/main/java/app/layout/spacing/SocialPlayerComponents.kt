/*
 * Draws a player's avatar with an optional availability dot. SocialPlayerStatus uses the
 * relationship and availability to decide whether to show the dot and whether to add a cutout
 * clip. It then sizes and rounds the avatar for the size variant. SocialPlayerAvatar loads the
 * image from its URL and falls back to InitialLetterContent, which prints the uppercased first
 * letter on a translucent background.
 */
package app.layout.spacing

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.friends.ui.Availability
import app.friends.ui.friendStatusDot
import app.model2.SocialPlayer
import fonts.ColorTokens.resolveColorInComposition as tokenColor
import app.tokens.TextColorStyle
import hawkins.text.renderColoredText as Text
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.imageloader.LoadImage as UrlImage
import app.layout.spacing.LargeSpacing as LargeStatusCutoutShape
import app.layout.spacing.SmallSpacing as RegularStatusCutoutShape
import java.util.Locale
import playerdb.PresenceType

object SocialPlayerComponents {
    /**
     * These values are chosen per size variant: Large gets a 17dp dot and 6dp avatar padding, and
     * every other size gets an 11dp dot and 3dp padding.
     */
    val compactSpacing = 3.dp
    val mediumSpacing = 11.dp
    val largeSpacing = 17.dp
    val rowSpacing = 6.dp

    @Composable
    fun InitialLetterContent(
        initialLetter: Char,
        modifier: Modifier = Modifier,
        size: ExecuteContinuation = ExecuteContinuation.Regular
    ) {
        Box(modifier = modifier.background(tokenColor(Token.Color.BlackT40))) {

                // Only Large uses the display style; every other size, Regular included, gets the
                // label style.
                val textStyle = if (size == ExecuteContinuation.Large) TextColorStyle.CustomDisplayLarge else TextColorStyle.LabelLarge
                // Locale.ROOT makes the uppercasing independent of the device language.
                val letter = initialLetter.toString().uppercase(Locale.ROOT)
            val color = Token.Color.ForegroundDim

            Text(text = letter, style = textStyle, modifier = Modifier.align(Alignment.Center), color = color)

        }
    }

    @Composable
    fun SocialPlayerAvatar(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, size: ExecuteContinuation = ExecuteContinuation.Regular) {
        val avatarUrl = socialPlayer.avatarUrl
        val name = socialPlayer.name
        val contentScale = ContentScale.Crop
        // If the image fails to load, or there is none, the fallback draws the player's initial at
        // the same size.
        UrlImage(avatarUrl.orEmpty(), name.orEmpty(), modifier, content = { SocialAvatarFallback(socialPlayer, size) }, contentScale = contentScale)
    }

    // Connected, available players get a status dot; the avatar is then clipped with a cutout for it.
    @Composable
    fun SocialPlayerStatus(socialPlayer: SocialPlayer, modifier: Modifier = Modifier, size: ExecuteContinuation = ExecuteContinuation.Regular) {
        Box(modifier = modifier) {
            val availability = socialPlayer.availability
            // The dot is composed first, so the avatar, placed later at the same top-start corner
            // of the Box, paints over it wherever they overlap.
            if (socialPlayer.socialRelationship == PresenceType.CONNECTED && availability == Availability.Available) {
                friendStatusDot(Modifier.size(if (size == ExecuteContinuation.Large) largeSpacing else mediumSpacing), availability)
            }
            // Padding comes before the size, so the avatar's footprint grows by twice the padding:
            // 112dp in total for Large and 54dp otherwise.
            val avatarPadding = if (size == ExecuteContinuation.Large) rowSpacing else compactSpacing
            SocialPlayerAvatar(
                socialPlayer,
                Modifier.padding(avatarPadding).then(
                    if (size == ExecuteContinuation.Large) {
                        // This repeats the dot condition, so the cutout clip is added only when
                        // the dot is drawn.
                        if (socialPlayer.socialRelationship == PresenceType.CONNECTED && socialPlayer.availability == Availability.Available) {
                            // The clips are chained, the rounded corners first and then the cutout
                            // shape, so the visible area is where both shapes overlap.
                            Modifier.then(Modifier.then(Modifier.size(100.dp).clip(RoundedCornerShape(8.dp))).clip(LargeStatusCutoutShape))
                        } else {
                            Modifier.then(Modifier.size(100.dp).clip(RoundedCornerShape(8.dp)))
                        }
                    } else {
                        if (socialPlayer.socialRelationship == PresenceType.CONNECTED && socialPlayer.availability == Availability.Available) {
                            Modifier.then(Modifier.then(Modifier.size(48.dp).clip(RoundedCornerShape(4.dp))).clip(RegularStatusCutoutShape))
                        } else {
                            // Any size other than Large gets the 48dp avatar with 4dp corners.
                            Modifier.then(Modifier.size(48.dp).clip(RoundedCornerShape(4.dp)))
                        }
                    }
                ),
                size
            )
        }
    }
}
