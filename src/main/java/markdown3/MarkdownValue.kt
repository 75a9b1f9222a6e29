/*
 * Base node-kind value whose toString returns the name it was built with.
 */
package markdown3

open class MarkdownValue(private val text: String) {
    override fun toString(): String {
        return text
    }
}
