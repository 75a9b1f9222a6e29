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
import app.compose2.Button
import button.ButtonType
import icon.Icon
import app.icon.IconSize
import loading.LoadingSpinner
import loading.SpinnerStyle
import spacing.SizedSpacer
import hawkins.text.HawkinsText
import app.tokens.TextColorStyle

private val actionLabel = EmptyUiEventHandler.kX("")
private val titleText = EmptyUiEventHandler.kX("")
private val bodyText = EmptyUiEventHandler.kX("")

@Composable
public fun BoxScope.AnimatedOfflineHint(
  visible: Boolean,
  modifier: Modifier = Modifier,
  alignToEndEdge: Boolean
) {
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
      size = IconSize.Standard,
      color = Token.Color.ForegroundPrimary
    )
    HawkinsText(
      text = titleText,
      color = Token.Color.ForegroundPrimary,
      style = TextColorStyle.TitleLarge,
      textAlign = TextAlign.Center
    )
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSecondary,
      style = TextColorStyle.Body,
      textAlign = TextAlign.Center
    )
    if (onActionAvailable !== null) {
      SizedSpacer(16, Modifier)
      Button(ButtonType, actionLabel, onActionAvailable)
    }
    // Without a retry action a loading spinner is shown instead of the button
    if (onActionAvailable === null) {
      LoadingSpinner(
        modifier = Modifier.padding(16.dp).size(32.dp),
        style = SpinnerStyle.Standard,
        strokeWidth = 2.dp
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
    Row {
      Icon(
        icon = HawkinsIcon.Offline,
        contentDescription = null,
        size = IconSize.Small,
        color = Token.Color.ForegroundPrimary
      )
      SizedSpacer(8, Modifier)
      HawkinsText(
        text = titleText,
        color = Token.Color.ForegroundPrimary,
        style = TextColorStyle.TitleSmall,
        textAlign = TextAlign.Center
      )
    }
    Spacer(Modifier.size(2.dp))
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSecondary,
      style = TextColorStyle.Body,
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
  Row(
    modifier = modifier.padding(vertical = 30.dp),
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically
  ) {
    Icon(
      icon = HawkinsIcon.Offline,
      contentDescription = null,
      size = IconSize.Small,
      color = Token.Color.ForegroundPrimary
    )
    HawkinsText(
      text = titleText,
      color = Token.Color.ForegroundPrimary,
      style = TextColorStyle.TitleSmall,
      textAlign = TextAlign.Center
    )
    HawkinsText(
      text = bodyText,
      color = Token.Color.ForegroundSecondary,
      style = TextColorStyle.Body,
      textAlign = TextAlign.Center
    )
  }
}

@Composable
public fun OfflineHintWidePreview() {
  OfflineHint(alignToEndEdge = false)
}
