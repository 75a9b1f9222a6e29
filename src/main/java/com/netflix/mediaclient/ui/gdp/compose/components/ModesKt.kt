/*
 * Shows a caption row listing a title's modes, or nothing when the list is null. The text comes
 * from a localized template whose argument, stored under modesLabelKey, is the mode names joined
 * with a localized separator. The top-level vars supply that argument key and the two sample
 * values used by the preview.
 */
@file:JvmName("ModesKt")

package com.netflix.mediaclient.ui.gdp.compose.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.nfgsdk.R
import hawkins.text.renderPlainText as HawkinsPlainText
import app.tokens.TextColorStyle
import fonts.ColorTokens
import app.text.LocalizedString

/**
 * Key under which the joined mode names go into the template's args map.
 */
private var modesLabelKey = decodeString("")

private var previewValueOne =
        decodeString("")

private var previewValueTwo =
        decodeString("")
@Composable
fun Modes(
        modes: List<String>?,
        modifier: Modifier = Modifier,
) {
    // A null list emits nothing, spacers included; an empty list still emits the spacers and the
    // template, with an empty string as the joined value.
    if (modes != null) {
        Spacer(modifier = Modifier.height(8.dp))
        // The caller's modifier applies only to this row, not to the spacers around it.
        Row(modifier = modifier.fillMaxWidth().padding(horizontal = 12.dp)) {
            // For example, modes ["A", "B"] with a separator of ", " become "A, B" before being
            // placed in the template.
            val localizedString =
                    LocalizedString.factory.create(
                                    stringResource(R.string.modes)
                            )
            // Fills the template's placeholder with the joined mode names
            localizedString.args.put(
                    modesLabelKey,
                    modes.joinToString(stringResource(R.string.gdp_multiple_values_separator))
            )
            // Formatting must follow the args.put call so that the mode names are substituted into
            // the text.
            val string = localizedString.format()

            // Drawn in the subtle foreground color and the caption text style across the full row
            // width.
            HawkinsPlainText(
                    string,
                    ColorTokens.resolveColorInComposition(
                            Token.Color.ForegroundSubtle
                    ),
                    Modifier.fillMaxWidth(),
                    TextColorStyle.Caption
            )
        }
        Spacer(modifier = Modifier.height(8.dp))
    }
}

@Composable
@Preview
fun ModesPreview() {
    // The gray column and the black row background make the component's spacing and bounds visible
    // in the preview.
    Column(modifier = Modifier.fillMaxSize().background(Color.Gray)) {
        Modes(listOf(previewValueOne, previewValueTwo), Modifier.background(Color.Black))
    }
}
