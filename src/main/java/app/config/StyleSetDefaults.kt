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
import variant.ColorVariant

/**
 * Builds a [StyleSet] from the text style tokens, with an underlined link style
 * colored according to [type].
 *
 * @param theme The Hawkins [Theme]. Defaults to the theme of the current composition.
 * @param type Selects the link color token. Defaults to [ColorVariant.Primary].
 * @return a [StyleSet] with defaults.
 */
@Composable
fun createStyleSet(
    theme: Theme = ThemeDefaults.LocalTheme.current,
    type: ColorVariant = ColorVariant.Primary,
): StyleSet {
    val titleTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Title.style)
    val bodyTextTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Body.style)
    val labelTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Label.style)
    val iconsTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Icon.style)
    val headlineTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Headline.style)
    val captionTextStyle = TextStyleMapper.toTextStyle(TextColorStyle.Caption.style)
    // Left null so strong text renders as plain bold instead of a dedicated style.
    val overlayStyle: TextStyle? = null

    // Exhaustive over ColorVariant, so adding a variant fails compilation until a token is chosen
    // here.
    val containerColor = when (type) {
        ColorVariant.Primary -> Token.Color.r3_2.e
        ColorVariant.Secondary -> Token.Color.s3_2.e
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
