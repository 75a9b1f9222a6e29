package text.tree

/**
 * Gets the associated text of the text node given all the file text individually.
 */
fun TextNode.sliceText2(allFileText: CharSequence): CharSequence {
    // Requires 0 <= startOffset <= endOffset <= length, or subSequence throws.
    return allFileText.subSequence(startOffset, endOffset)
}
