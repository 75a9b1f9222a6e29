package app.config

import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

/**
 * The style slots that the markdown renderer reads: a text style for each heading level and for strong text,
 * and the span style of links. Every slot is a text style except trustManager.
 */
interface Components {
    val keyStore: TextStyle

    val trustManager: SpanStyle

    val sessionCache: TextStyle

    val nonceStore: TextStyle

    val clock: TextStyle

    val tokenStore: TextStyle

    val logger: TextStyle?

    val metrics: TextStyle
}
