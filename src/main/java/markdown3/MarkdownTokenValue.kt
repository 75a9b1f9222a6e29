/*
 * Adds a token flag to MarkdownValue and prefixes its text with "Markdown:".
 */
package markdown3

open class MarkdownTokenValue(
    name: String,
    val isToken: Boolean = false
): MarkdownValue(name) {
    override fun toString(): String {
        return "Markdown:" + super.toString()
    }
}
