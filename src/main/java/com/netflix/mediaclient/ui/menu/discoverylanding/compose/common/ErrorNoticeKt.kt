package com.netflix.mediaclient.ui.menu.discoverylanding.compose.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.icon.IconSize
import app.icon.renderIconWithTheme
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import hawkins.text.renderColoredText as HawkinsText

/**
 * The notice shown in place of the games when the page could not be loaded, laid out as the
 * offline notice is: in one row.
 */
@Composable
fun ErrorNoticeLandscape(modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 16.dp, vertical = 4.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        renderIconWithTheme(icon = HawkinsIcon.Error, contentDescription = "", iconSize = IconSize.Small, iconColor = Token.Color.Foreground)
        Spacer(modifier = Modifier.width(4.dp))
        HawkinsText(text = stringResource(R.string.g2g_discovery_error_title), color = Token.Color.Foreground, style = TextColorStyle.Primary)
        Spacer(modifier = Modifier.width(8.dp))
        HawkinsText(text = stringResource(R.string.g2g_discovery_error_message), color = Token.Color.ForegroundSubtle, style = TextColorStyle.BodyMedium)
    }
}

/**
 * The same notice in two rows: the icon with the title, the message under them.
 */
@Composable
fun ErrorNoticePortrait(modifier: Modifier = Modifier) {
    Column(modifier = modifier.padding(horizontal = 16.dp, vertical = 32.dp)) {
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
            renderIconWithTheme(icon = HawkinsIcon.Error, contentDescription = "", iconSize = IconSize.Small, iconColor = Token.Color.Foreground)
            Spacer(modifier = Modifier.width(4.dp))
            HawkinsText(text = stringResource(R.string.g2g_discovery_error_title), color = Token.Color.Foreground, style = TextColorStyle.Primary)
        }
        Spacer(modifier = Modifier.height(4.dp))
        HawkinsText(
            text = stringResource(R.string.g2g_discovery_error_message),
            modifier = Modifier.fillMaxWidth(),
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.BodyMedium,
            textAlign = TextAlign.Center
        )
    }
}
