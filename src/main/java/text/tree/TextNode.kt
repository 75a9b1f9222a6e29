package text.tree

import org.intellij.markdown.IElementType

/**
 * Markdown parse tree node interface.
 */
interface TextNode {
    /**
     * Offsets index the whole source text: start inclusive, end exclusive.
     */
    val startOffset: Int
    val endOffset: Int

    /**
     * Child nodes.
     */
    val children: List<TextNode>

    val type: IElementType
}
