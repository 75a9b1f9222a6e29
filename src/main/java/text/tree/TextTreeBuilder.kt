@file:OptIn(ExperimentalApi::class)

package text.tree

import org.intellij.markdown.ExperimentalApi
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.CancellationToken
import ye.a_2
import ye.b_2

/**
 * Markdown parse tree builder.
 *
 */
internal open class TextTreeBuilder @JvmOverloads constructor(
    text: CharSequence,
    cancellationToken: CancellationToken = CancellationToken.NonCancellable,
) {
    /**
     * Gets the Markdown source text.
     *
     * @return Markdown text input.
     */
    protected val text: CharSequence

    /**
     * Cancellation token that can be used to cancel text processing.
     */
    private val cancellationToken: CancellationToken

    init {
        this.text = text
        this.cancellationToken = cancellationToken
    }

    /**
     * Creates parse tree node.
     *
     * @param type Markdown token type.
     * @param children Child Markdown parse tree nodes.
     * @return Built Markdown parse tree node.
     */
    open fun createNode(
        type: IElementType,
        children: List<TextNode>
    ): CompositeNode {
        // Checked on every node so a long parse can stop between nodes.
        cancellationToken.checkCancelled()
        // List containers are built by a_2 and list items by b_2 instead of a plain CompositeNode.
        if (type == MarkdownElementTypes.UNORDERED_LIST ||
            type == MarkdownElementTypes.ORDERED_LIST
        ) {
            return a_2(type, children)
        }
        if (type == MarkdownElementTypes.LIST_ITEM) {
            return b_2(children)
        }
        return CompositeNode(type, children)
    }

    /**
     * Splits Markdown text range to individual nodes.
     * Used to split whitespace into individual nodes (line breaks and whitespace).
     *
     * @param type Markdown token type.
     * @param startOffset Start offset in Markdown source text.
     * @param endOffset End offset in Markdown source text.
     * @return Collection of split Markdown parse tree nodes.
     */
    open fun splitRange(
        type: IElementType,
        startOffset: Int,
        endOffset: Int
    ): List<TextNode> {
        // Only whitespace is split; any other type becomes one leaf over the whole range.
        if (type == MarkdownTokenTypes.WHITE_SPACE) {
            val result = ArrayList<TextNode>()

            var startIndex = startOffset
            // For "␣␣\n\n␣" at 0..5 this yields WHITE_SPACE 0-2, EOL 2-3, EOL 3-4, WHITE_SPACE
            // 4-5.
            while (startIndex < endOffset) {
                // Also checked once per line break, so huge whitespace runs can be cancelled.
                cancellationToken.checkCancelled()
                val javaLineBreak = indexOfChar(text, startIndex, endOffset, '\n')
                // With no break left, the remaining run is added after the loop.
                if (javaLineBreak == -1) {
                    break
                }

                // Avoids empty whitespace nodes when breaks are adjacent or open the range.
                if (javaLineBreak > startIndex) {
                    result.add(LeafNode(MarkdownTokenTypes.WHITE_SPACE, startIndex, javaLineBreak))
                }
                startIndex = javaLineBreak + 1

                // Only '\n' counts as a break, and each EOL node spans exactly that one character.
                result.add(LeafNode(MarkdownTokenTypes.EOL, javaLineBreak, startIndex))
            }

            // Trailing whitespace after the last break, or the whole range if it has none; an
            // empty range gives an empty list.
            if (endOffset > startIndex) {
                result.add(LeafNode(MarkdownTokenTypes.WHITE_SPACE, startIndex, endOffset))
            }
            return result
        }
        return listOf(
            LeafNode(
                type,
                startOffset,
                endOffset
            )
        )
    }

    companion object {
        /**
         * Finds the first index of [c] in [s] between [from] (inclusive) and [to] (exclusive).
         *
         * @return Index of the character, or -1 if it is not found.
         */
        fun indexOfChar(s: CharSequence, from: Int, to: Int, c: Char): Int {
            // Returns -1 when from >= to; a to beyond s.length throws.
            for (i in from until to) {
                if (s[i] == c) {
                    return i
                }
            }
            return -1
        }
    }
}
