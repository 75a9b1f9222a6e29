/*
 * These composables render an offline notice made of an icon, a title and a body line, in three
 * layouts. AnimatedOfflineHint pins the hint to the bottom centre of an enclosing Box and fades
 * and slides it in and out. It passes its flag to OfflineHint, which draws a full-width dark
 * gradient strip and picks the stacked narrow layout or the single-row wide layout.
 * OfflineHintFullScreen is a centred column that adds a primary button only when it is given a
 * callback. The preview functions call these with fixed arguments.
 */
package com.netflix.mediaclient.ui.common.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import app.compose2.StyledTextButton
import app.compose2.ButtonType
import app.icon.renderIconWithTheme as Icon
import app.icon.IconSize
import ui.hawkins.ThemedColorDot
import ui.hawkins.DotColor
import app.compose3.PaddedSpacer
import hawkins.text.renderColoredText as HawkinsText
import app.tokens.TextColorStyle

/**
 * Every layout below shares titleText and bodyText, and only the full-screen button uses
 * actionLabel, so changing one of these values changes the text everywhere it appears.
 */
private val actionLabel = EmptyUiEventHandler.kX("")
private val titleText = EmptyUiEventHandler.kX("")
private val bodyText = EmptyUiEventHandler.kX("")

@Composable
public fun BoxScope.AnimatedOfflineHint(
  visible: Boolean,
  modifier: Modifier = Modifier,
  alignToEndEdge: Boolean
) {
  // modifier.align only exists because this function extends BoxScope, so it must be called inside
  // a Box's content; the caller's modifier is kept and the bottom-centre alignment is added to it.
  AnimatedVisibility(
    visible = visible,
    modifier = modifier.align(Alignment.BottomCenter),
    enter = fadeIn() + slideInVertically { it / 2 },
    exit = fadeOut() + slideOutVertically { it / 2 }
  ) {
    OfflineHint(alignToEndEdge = alignToEndEdge)
  }
}

@Composable
public fun OOfflineHintFullScreenNoRetryPreview() {
  OfflineHintFullScreen()
}

@Composable
public fun OOfflineHintFullScreenPreview() {
  OfflineHintFullScreen { }
}

@Composable
public fun OfflineHint(modifier: Modifier = Modifier, alignToEndEdge: Boolean) {
  Box(
    modifier = modifier
      .fillMaxWidth()
      .background(Brush.verticalGradient(listOf(Color.Transparent, Color.Black))),
    contentAlignment = Alignment.Center
  ) {
    // If true, the stacked layout with a fixed 213 dp width is used; if false, the one-row layout
    // is used, which grows with its text.
    if (alignToEndEdge) {
      OfflineHintNarrow()
    } else {
      OfflineHintWide()
    }
  }
}

@Composable
public fun OfflineHintFullScreen(
  modifier: Modifier = Modifier,
  onActionAvailable: Function0<Unit>? = null
) {
  Column(
    modifier = modifier.width(213.dp),
    verticalArrangement = Arrangement.spacedBy(4.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    Icon(
      icon = HawkinsIcon.Offline,
      contentDescription = null,
      iconSize = IconSize.Standard,
      iconColor = Token.Color.Foreground
    )
    HawkinsText(
      text = titleText,
      color = Token.Color.Foreground,
      style = TextColorStyle.TitleLarge,
      textAlign = TextAlign.Center
    )
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSubtle,
      style = TextColorStyle.BodyMedium,
      textAlign = TextAlign.Center
    )
    // Any lambda adds the 16 dp spacer and the primary button that receives it, even the empty one
    // in OOfflineHintFullScreenPreview.
    if (onActionAvailable !== null) {
      PaddedSpacer.addSpacer(16f, Modifier)
      StyledTextButton(ButtonType.Primary, actionLabel, onActionAvailable)
    }
    // Without a retry action a loading spinner is shown instead of the button
    if (onActionAvailable === null) {
      ThemedColorDot(
        modifier = Modifier.padding(16.dp).size(32.dp),
        colorType = DotColor.Standard,
        size = 2.dp
      )
    }
  }
}

@Composable
public fun OfflineHintNarrow(modifier: Modifier = Modifier) {
  Column(
    modifier = modifier.width(213.dp).padding(vertical = 55.dp),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The icon and the title share the first line with an 8 dp gap, and the body sits below them
    // after a 2 dp spacer.
    Row {
      Icon(
        icon = HawkinsIcon.Offline,
        contentDescription = null,
        iconSize = IconSize.Small,
        iconColor = Token.Color.Foreground
      )
      PaddedSpacer.addSpacer(8f, Modifier)
      HawkinsText(
        text = titleText,
        color = Token.Color.Foreground,
        style = TextColorStyle.TitleMedium,
        textAlign = TextAlign.Center
      )
    }
    Spacer(Modifier.size(2.dp))
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSubtle,
      style = TextColorStyle.BodyMedium,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
public fun OfflineHintPreview() {
  OfflineHint(alignToEndEdge = true)
}

@Composable
public fun OfflineHintWide(modifier: Modifier = Modifier) {
  // With no width limit, the icon, title and body stay on one line with 8 dp gaps, and the
  // enclosing Box centres the row.
  Row(
    modifier = modifier.padding(vertical = 30.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      icon = HawkinsIcon.Offline,
      contentDescription = null,
      iconSize = IconSize.Small,
      iconColor = Token.Color.Foreground
    )
    HawkinsText(
      text = titleText,
      color = Token.Color.Foreground,
      style = TextColorStyle.TitleMedium,
      textAlign = TextAlign.Center
    )
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSubtle,
      style = TextColorStyle.BodyMedium,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
public fun OfflineHintWidePreview() {
  // This preview and OfflineHintPreview each show one value of the alignToEndEdge flag.
  OfflineHint(alignToEndEdge = false)
}
