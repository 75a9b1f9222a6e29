package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens
import fonts.TextStyleMapper
import fonts.ThemeDefaults
import app.tokens.TextColorStyle
import app.emphasis.Emphasis

/**
 * Builds a [StyleSet] from the text style tokens, with an underlined link style
 * colored according to [type].
 *
 * @param theme The Hawkins [Theme]. Defaults to the theme of the current composition.
 * @param type Selects the link color token. Defaults to [Emphasis.Primary].
 * @return a [StyleSet] with defaults.
 */
@Composable
fun createStyleSet(
    theme: Theme = ThemeDefaults.theme.current,
    type: Emphasis = Emphasis.Primary,
): StyleSet {
    val titleTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.TitleMedium)
    val bodyTextTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.BodyMedium)
    val labelTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Label)
    val iconsTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Default)
    val headlineTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.HeadlineMedium)
    val captionTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Caption)
    // Left null so strong text renders as plain bold instead of a dedicated style.
    val overlayStyle: TextStyle? = null

    // Exhaustive over Emphasis, so adding a variant fails compilation until a token is chosen
    // here.
    val containerColor = when (type) {
        Emphasis.Primary -> Token.Color.TextLinkForegroundPrimary
        Emphasis.Secondary -> Token.Color.TextLinkForegroundSecondary
    }
    // Resolved against the given theme, so the link color follows whichever theme the caller
    // passes.
    val containerContentColor = ColorTokens.resolveColor(theme, containerColor)
    val defaultContainerStyle = SpanStyle(
        color = containerContentColor,
        textDecoration = TextDecoration.Underline,
    )

    // Each argument comes back from a Components property named differently from its parameter.
    // clock returns titleStyle, for example.
    val styleSet = StyleSet(
        titleStyle = titleTextStyle,
        bodyStyle = bodyTextTextStyle,
        labelStyle = labelTextStyle,
        iconStyle = iconsTextStyle,
        headlineStyle = headlineTextStyle,
        captionStyle = captionTextStyle,
        overlayStyle = overlayStyle,
        containerStyle = defaultContainerStyle,
    )
    return styleSet
}
