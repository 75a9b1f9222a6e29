package hawkins.text

/**
 * Text given in a form that is rendered before it is shown, such as [MarkdownText].
 */
sealed class TextContent
