package text.tree

import org.intellij.markdown.IElementType

/**
 * Abstract tree node base class.
 *
 */
abstract class TreeNodeBase(
    override val type: IElementType,
    override val startOffset: Int,
    override val endOffset: Int
) : TextNode {
    /**
     * Parent tree node.
     */
    private var parent: TextNode? = null

    /**
     * CompositeNode sets this when it adopts the node; null detaches it.
     */
    fun setParent(parent: TextNode?) {
        this.parent = parent
    }
}
