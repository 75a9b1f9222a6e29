package text.tree

import org.intellij.markdown.IElementType

/**
 * Composite Markdown parse tree node that represents an element that contains other nodes as children.
 */
open class CompositeNode(
    type: IElementType,
    children: List<TextNode>
) : TreeNodeBase(
    type,
    startOffset = children.firstOrNull()?.startOffset ?: 0,
    endOffset = children.lastOrNull()?.endOffset ?: 0,
) {
    /**
     * List of child nodes.
     */
    final override val children: List<TextNode> = children

    /**
     * The node spans its first child's start to its last child's end; with no children both
     * offsets are 0.
     */
    init {
        // Only TreeNodeBase children get a parent link; other TextNode types are skipped.
        for (child in this.children) {
            (child as? TreeNodeBase)?.setParent(this)
        }
    }
}
