/*
 * Lays out the game detail page's two action buttons in a padded column: a primary button whose
 * label depends on playGame and a secondary share button with an icon. The primary button is
 * tagged with buttonTag, which initStrings assigns together with the other private lateinit
 * strings; stringsInitialized runs that setup as a file-level initializer, so the tag is set
 * before the composable reads it.
 */
package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.compose2.ButtonType
import app.compose2.StyledButtonWithIcon
import app.compose2.StyledTextButton
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.util.withHiddenSemantics
import com.netflix.nfgsdk.R

@Composable
fun CallToActions(
    playGame: Boolean,
    onPrimaryAction: () -> Unit,
    onShareAction: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Spacing is 8 dp above the buttons, 12 dp between them and 8 dp below them.
        Spacer(modifier = Modifier.height(8.dp))
        // Only the label switches on playGame; both cases call the same onPrimaryAction, so the
        // caller decides what play or download means.
        StyledTextButton(
            text = if (playGame) {
                stringResource(R.string.play_game)
            } else {
                stringResource(
                    R.string.download_game,
                )
            },
            onClick = onPrimaryAction,
            modifier = Modifier
                .fillMaxWidth()
                .withHiddenSemantics(buttonTag),
            type = ButtonType.Primary,
        )
        Spacer(modifier = Modifier.height(12.dp))
        StyledButtonWithIcon(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.share_button_name),
            onClick = onShareAction,
            type = ButtonType.Secondary,
            iconBefore = HawkinsIcon.Share,
        )
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Preview
@Composable
fun CallToActionsPreview() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray),
        verticalArrangement = Arrangement.Top,
    ) {
        CallToActions(
            false,
            onPrimaryAction = {},
            onShareAction = {},
            modifier = Modifier.background(
                Color.Black,
            ),
        )
    }
}

// Initializes the encoded string constants of this file.
fun initStrings(recurse: Boolean) {
    // With recurse true the setup first runs once through the false branch and then assigns every
    // field again, so the values end up the same either way.
    if (recurse) initStrings(false)
    onShareActionName = decodeString("")
    onPrimaryActionName = decodeString("")
    shareActionArgName = decodeString("")
    buttonTag = decodeString("")
    primaryActionArgName = decodeString("")
}
private lateinit var onShareActionName: String
private lateinit var onPrimaryActionName: String
private lateinit var shareActionArgName: String
private lateinit var buttonTag: String
private lateinit var primaryActionArgName: String
/**
 * Holds only Unit; its initializer exists to run initStrings once when the file's top-level
 * properties are initialized.
 */
private val stringsInitialized = initStrings(false)
