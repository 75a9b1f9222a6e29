/*
 * Shows a blocking error dialog with a centered title, a description and one full-width confirm
 * button. showErrorState chooses the title and description from an optional error code and hands
 * them to showErrorDialog. showErrorDialog lays them out in an AlertDialog with themed text and
 * container colors. Closing the dialog is left to the caller through onOkClicked.
 */
package app.friends.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.AlertDialog
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.DialogProperties
import app.compose2.ButtonType
import app.compose2.StyledTextButton
import fonts.ColorTokens
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import com.unity3d.player.UnityPlayerActivity
import app.tokens.TextColorStyle
import hawkins.text.renderPlainText as StyledText

@Composable
fun showErrorDialog(
    title: String,
    description: String,
    modifier: Modifier,
    onOkClicked: () -> Unit,
) {
    // onDismissRequest is empty and both back press and outside clicks are turned off, so the
    // dialog stays on screen until the caller reacts to onOkClicked by no longer composing it.
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {
            StyledTextButton(
                type = ButtonType.Primary,
                text = UnityPlayerActivity.adjustValue("213B"),
                onClick = onOkClicked,
                modifier = Modifier.fillMaxWidth(),
                theme = Theme.Light,
            )
        },
        modifier = modifier.wrapContentSize(),
        title = {
            StyledText(
                text = title,
                color = ColorTokens.resolveColorInComposition(Token.Color.Foreground),
                modifier = Modifier.fillMaxWidth(),
                style = TextColorStyle.TitleLarge,
                textAlign = TextAlign.Center,
            )
        },
        text = {
            StyledText(
                text = description,
                color = ColorTokens.resolveColorInComposition(Token.Color.ForegroundSubtle),
                modifier = Modifier.fillMaxWidth(),
                style = TextColorStyle.BodyMedium,
                textAlign = TextAlign.Center,
            )
        },
        containerColor = ColorTokens.resolveColorInComposition(Token.Color.Gray900),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
        ),
    )
}

/**
 * Any errorCode other than -7, including the default null, falls back to the generic text; for
 * example errorCode = 500 yields the title "Something went wrong".
 */
@Composable
fun showErrorState(
    onOkClicked: () -> Unit,
    modifier: Modifier = Modifier,
    errorCode: Int? = null,
) {
    val defaultTitle = "Something went wrong"
    val defaultDesc = "Sorry, but something went wrong. Please try again later."

    // -7 marks a missing network connection
    val (title, description) = when (errorCode) {
        -7 -> "No network connectivity" to
                "Please check if your device has network connectivity and try again."
        else -> defaultTitle to defaultDesc
    }

    // modifier is passed through unchanged; showErrorDialog adds wrapContentSize to it.
    showErrorDialog(
        title = title,
        description = description,
        modifier = modifier,
        onOkClicked = onOkClicked,
    )
}
