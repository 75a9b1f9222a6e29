/*
 * Builds rounded, full-width menu rows that show an icon, a one-line label and an optional
 * trailing slot. The two specialised rows fill that slot through the RowScope lambda that
 * `MenuItem` takes. The achievements row adds an unlocked-over-total caption, but only when the
 * total is positive. The friends row shows an invite badge through `MenuStatusCounts` and an
 * available-friends count, each animated in or out with the shared transitions below.
 */
package com.netflix.mediaclient.ui.menu.menu2

import android.icu.text.MessageFormat
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import fonts.ColorTokens.resolveColorInComposition
import app.compose3.PaddedSpacer
import app.icon.IconSize
import app.icon.renderIconWithTheme as drawIconWithTheme
import app.tokens.TextColorStyle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import hawkins.text.renderColoredText as renderColoredInternal
import androidx.compose.ui.semantics.contentDescription

/**
 * A damping ratio of 0.2 with stiffness 400 gives a bouncy spring, and items grow in from 0.75
 * scale while fading in; held at top level so every recomposition reuses one instance.
 */
private val enterTransition = scaleIn(spring(0.2f, 400f), 0.75f) + fadeIn()

/**
 * Mirrors the enter transition, shrinking toward 0.75 scale while fading out.
 */
private val exitTransition = scaleOut(spring(0.2f, 400f), 0.75f) + fadeOut()

/**
 * `content` runs in the Row's scope so callers can use `Modifier.weight` to push trailing items to
 * the end; when it is null the row holds only the icon and label.
 */
@Composable
fun MenuItem(
    icon: HawkinsIcon,
    label: String,
    modifier: Modifier = Modifier,
    content: (@Composable RowScope.() -> Unit)? = null,
) {
    // Order matters: clip comes before background so the fill gets rounded corners, and padding
    // comes after background so the inset lies inside the coloured area.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(resolveColorInComposition(Token.Color.GrayT10))
                .padding(horizontal = 12.dp, vertical = 16.dp)
                .semantics { contentDescription = decodeString("") },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null description because the row's own semantics already describe it.
        drawIconWithTheme(
            icon = icon,
            contentDescription = null,
            iconSize = IconSize.Standard,
            iconColor = Token.Color.Foreground,
        )
        PaddedSpacer.addSpacer(12f, Modifier)
        // The label is limited to one line and ends with an ellipsis when it is too wide.
        renderColoredInternal(
            text = label,
            color = Token.Color.Foreground,
            style = TextColorStyle.Label,
            overflow = TextOverflow.Ellipsis,
            softWrap = true,
            maxLines = 1,
        )
        // Runs after the label, so anything `content` emits follows it in the row.
        content?.invoke(this)
    }
}

@Composable
fun MenuItemAchievements(
    modifier: Modifier = Modifier,
    achievementCount: AchievementCount?,
) {
    // The early `return@MenuItem` leaves the slot empty when the count is null or its total is
    // zero or less. The count values fill the resource pattern by name through ICU
    // `MessageFormat`, so 3 unlocked of 10 fills the two named arguments with "3" and "10". The
    // weighted spacer pushes the caption to the end and keeps at least 12dp after the label.
    MenuItem(
        icon = HawkinsIcon.Achievements,
        label = decodeString(""),
        modifier = modifier,
        content = {
            val achievementCount = achievementCount?.takeIf { it.total > 0 } ?: return@MenuItem

            val format = stringResource(R.string.achievement_count_unlock_over_total)
            val formattedString =
                MessageFormat.format(
                    format,
                    mapOf(
                        decodeString("") to achievementCount.unlocked.toString(),
                        decodeString("") to achievementCount.total.toString(),
                    ),
                )

            Spacer(Modifier.weight(1f).widthIn(min = 12.dp))

            renderColoredInternal(
                text = formattedString,
                style = TextColorStyle.Caption,
                maxLines = 1,
            )
        },
    )
}

@Composable
fun MenuItemFriends(
    invitesCount: Int,
    availableFriendsCount: Int,
    modifier: Modifier = Modifier,
) {
    // The invite badge sits right after the label, and the weighted spacer pushes the
    // available-friends text to the end; the spacer stays even when both are hidden.
    MenuItem(
        icon = HawkinsIcon.Friends,
        label = decodeString(""),
        modifier = modifier,
        content = {
            AnimatedVisibility(
                visible = invitesCount > 0,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                // This overload draws nothing for counts of zero or less, and AnimatedVisibility
                // hides it in that case too.
                MenuStatusCounts(
                    count = invitesCount,
                    modifier = Modifier.padding(start = 12.dp),
                )
            }
            Spacer(Modifier.weight(1f))
            AnimatedVisibility(
                visible = availableFriendsCount > 0,
                enter = enterTransition,
                exit = exitTransition,
            ) {
                // The count is placed in front of the resolved string, with a 12dp gap before it.
                renderColoredInternal(
                    "${availableFriendsCount}${decodeString("")}",
                    modifier = Modifier.padding(start = 12.dp),
                    style = TextColorStyle.Caption,
                )
            }
        },
    )
}
