package text.tree

import org.intellij.markdown.IElementType

/**
 * Leaf Markdown parse tree node that represents an element without any children.
 */
open class LeafNode(
    type: IElementType,
    startOffset: Int,
    endOffset: Int
) : TreeNodeBase(
    type,
    startOffset = startOffset,
    endOffset = endOffset
) {
    /**
     * All leaves return one shared list, so no list is allocated per leaf.
     */
    override val children: List<TextNode>
        get() = EMPTY_CHILDREN

    /**
     * This list must stay empty because every leaf returns it.
     */
    companion object {
        /**
         * Shared empty child list.
         */
        private val EMPTY_CHILDREN: ArrayList<TextNode> = ArrayList(0)
    }
}
