package app.config

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * A [Components] implementation that returns each constructor argument from the
 * matching property. Produced by [createStyleSet].
 *
 * @param titleStyle       Style of level-1 headings.
 * @param bodyStyle        Style of level-2 headings.
 * @param labelStyle       Style of level-3 headings.
 * @param iconStyle        Style of level-4 headings.
 * @param headlineStyle    Style of level-5 headings.
 * @param captionStyle     Style of level-6 headings.
 * @param overlayStyle     Optional style of strong text.
 * @param containerStyle   Span style applied to link text.
 */
class StyleSet(
    private val titleStyle: TextStyle,
    private val bodyStyle: TextStyle,
    private val labelStyle: TextStyle,
    private val iconStyle: TextStyle,
    private val headlineStyle: TextStyle,
    private val captionStyle: TextStyle,
    private val overlayStyle: TextStyle?,
    private val containerStyle: SpanStyle,
) : Components {
    /**
     * Property names differ from constructor parameters: keyStore returns iconStyle and is read
     * for level-4 headings.
     */
    override val keyStore: TextStyle
        get() = iconStyle

    /**
     * Applied to inline link text by the renderer.
     */
    override val trustManager: SpanStyle
        get() = containerStyle

    override val sessionCache: TextStyle
        get() = headlineStyle

    override val nonceStore: TextStyle
        get() = captionStyle

    /**
     * The renderer reads this for level-1 headings.
     */
    override val clock: TextStyle
        get() = titleStyle

    override val tokenStore: TextStyle
        get() = bodyStyle

    /**
     * When null, the renderer falls back to plain bold for strong text.
     */
    override val logger: TextStyle?
        get() = overlayStyle

    /**
     * The renderer reads this for level-3 headings.
     */
    override val metrics: TextStyle
        get() = labelStyle
}
