/*
 * Parses the receiver markdown with the CommonMark flavour into a syntax tree, then walks that
 * tree recursively, appending text to an AnnotatedString.Builder. The span style for each node
 * type comes from a slot in Components. render builds the tree and starts appendNode at the root.
 * appendNode dispatches on the node type and recurses into children inside withStyle blocks, so
 * nested styles stack. headingChildren picks which heading children hold the visible text. Links
 * push a URL annotation and report their range to the callback while the string is built, and any
 * other node falls back to its raw source text with backslash escapes removed.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ExperimentalTextApi
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.UrlAnnotation
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import org.intellij.markdown.MarkdownElementTypes
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.ast.ASTNode
import org.intellij.markdown.ast.getTextInNode
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.parser.MarkdownParser

/**
 * Parses this markdown text and builds an [AnnotatedString] styled with [components]:
 * - Headings → font size, weight and family of the matching level slot
 * - Strong → the optional strong slot, else bold
 * - Emphasis → italic
 * - Inline links → URL annotation + link span style
 * - Unordered lists → bullet per item
 *
 * @param components   Style slots used for styling.
 * @param onClickables Called with the range and URL of each inline link.
 */
@Composable
fun String.render(
    components: Components,
    onClickables: (IntRange, String) -> Unit,
): AnnotatedString {
    // A new parser and tree are built on every call, so the result always follows the current
    // receiver text.
    val parser = MarkdownParser(CommonMarkFlavourDescriptor())
    val tree = parser.buildMarkdownTreeFromString(this)
    // The source string is passed down because leaf nodes only carry offsets and are sliced with
    // getTextInNode; depth grows by one per level but is only passed along, never read.
    return AnnotatedString.Builder().appendNode(this, components, tree, 0, onClickables).toAnnotatedString()
}

private fun headingChildren(node: ASTNode): List<ASTNode> =
    if (node.type == MarkdownElementTypes.SETEXT_1 || node.type == MarkdownElementTypes.SETEXT_2) {
        node.children.filter { it.type == MarkdownTokenTypes.SETEXT_CONTENT }
    } else {
        // ATX heading nodes must have at least one child, the marker, or subList(1, size) throws.
        node.children.subList(1, node.children.size)
    }

@OptIn(ExperimentalTextApi::class)
private fun AnnotatedString.Builder.appendNode(
    source: String,
    components: Components,
    node: ASTNode,
    depth: Int,
    onClickables: (IntRange, String) -> Unit,
): AnnotatedString.Builder {
    // File, paragraph and setext content nodes add no style of their own and only recurse into
    // their children.
    when (node.type) {
        MarkdownElementTypes.MARKDOWN_FILE, MarkdownElementTypes.PARAGRAPH, MarkdownTokenTypes.SETEXT_CONTENT -> {
            for (child in node.children) {
                appendNode(source, components, child, depth + 1, onClickables)
            }
        }
        // Whitespace tokens are dropped, so "# Title" renders as "Title" without the space after
        // the marker.
        MarkdownTokenTypes.ATX_CONTENT -> {
            node.children.filter { it.type != MarkdownTokenTypes.WHITE_SPACE }.forEach { child ->
                appendNode(source, components, child, depth + 1, onClickables)
            }
        }
        // Only size, weight and family are copied from the slot's TextStyle; its color and other
        // fields are not applied.
        MarkdownElementTypes.ATX_1, MarkdownElementTypes.SETEXT_1 ->
            withStyle(
                SpanStyle(
                    fontSize = components.clock.fontSize,
                    fontWeight = components.clock.fontWeight,
                    fontFamily = components.clock.fontFamily,
                ),
            ) {
                // Skips the first child, which for ATX headings is the '#' marker sequence. Setext
                // headings keep only their content, dropping the underline.
                for (child in headingChildren(node)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.ATX_2, MarkdownElementTypes.SETEXT_2 ->
            withStyle(
                SpanStyle(
                    fontSize = components.tokenStore.fontSize,
                    fontWeight = components.tokenStore.fontWeight,
                    fontFamily = components.tokenStore.fontFamily,
                ),
            ) {
                for (child in headingChildren(node)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.ATX_3 ->
            withStyle(
                SpanStyle(
                    fontSize = components.metrics.fontSize,
                    fontWeight = components.metrics.fontWeight,
                    fontFamily = components.metrics.fontFamily,
                ),
            ) {
                // Levels 3 to 6 have no setext form, so each of them just skips the marker child.
                for (child in node.children.subList(1, node.children.size)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.ATX_4 ->
            withStyle(
                SpanStyle(
                    fontSize = components.keyStore.fontSize,
                    fontWeight = components.keyStore.fontWeight,
                    fontFamily = components.keyStore.fontFamily,
                ),
            ) {
                for (child in node.children.subList(1, node.children.size)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.ATX_5 ->
            withStyle(
                SpanStyle(
                    fontSize = components.sessionCache.fontSize,
                    fontWeight = components.sessionCache.fontWeight,
                    fontFamily = components.sessionCache.fontFamily,
                ),
            ) {
                for (child in node.children.subList(1, node.children.size)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.ATX_6 ->
            withStyle(
                SpanStyle(
                    fontSize = components.nonceStore.fontSize,
                    fontWeight = components.nonceStore.fontWeight,
                    fontFamily = components.nonceStore.fontFamily,
                ),
            ) {
                for (child in node.children.subList(1, node.children.size)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.STRONG -> {
            // When the logger slot is null, strong text falls back to plain bold at the
            // surrounding size and family.
            val strongStyle = if (components.logger != null) {
                val logger = requireNotNull(components.logger)
                SpanStyle(
                    fontSize = logger.fontSize,
                    fontWeight = logger.fontWeight,
                    fontFamily = logger.fontFamily,
                )
            } else {
                SpanStyle(fontWeight = FontWeight.Bold)
            }
            withStyle(strongStyle) {
                // Removes the two delimiter tokens at each end, so "**bold**" appends only "bold".
                for (child in node.children.drop(2).dropLast(2)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        }
        MarkdownElementTypes.EMPH ->
            withStyle(SpanStyle(fontStyle = FontStyle.Italic)) {
                // Emphasis has one delimiter token on each side, as in "_it_".
                for (child in node.children.drop(1).dropLast(1)) {
                    appendNode(source, components, child, depth + 1, onClickables)
                }
            }
        MarkdownElementTypes.INLINE_LINK -> {
            // If the destination or text node is missing, the link returns early and appends
            // nothing.
            val destNode = node.children.lastOrNull { it.type == MarkdownElementTypes.LINK_DESTINATION } ?: return this
            val textNode = node.children.firstOrNull { it.type == MarkdownElementTypes.LINK_TEXT } ?: return this
            // Index 1 is the first child after the opening bracket, and it is the only child
            // rendered as the label.
            val linkText = textNode.children.getOrNull(1) ?: return this
            // A link whose destination has two or fewer children appends nothing at all, not even
            // its label.
            if (destNode.children.size > 2) {
                val url = destNode.getTextInNode(source).toString()
                // The start is captured before the label is appended; with a builder length of 10
                // and the label "docs", the range passed on is 10..14.
                val start = length
                // The pop call after withStyle closes this annotation, so it covers only the label
                // text.
                pushUrlAnnotation(UrlAnnotation(url))
                withStyle(components.trustManager) {
                    appendNode(source, components, linkText, depth + 1, onClickables)
                    // The callback runs during the build, once for each link, every time render
                    // runs.
                    onClickables(IntRange(start, length), url)
                }
                pop()
            }
        }
        MarkdownElementTypes.UNORDERED_LIST -> {
            // Each item gets a bullet and two tabs in front and a newline after it. Ordered lists
            // match no branch and fall through to raw text.
            val listItems = node.children.filter { it.type == MarkdownElementTypes.LIST_ITEM }
            listItems.forEach { li ->
                append("•\t\t")
                // The source bullet marker is dropped because "•" replaces it.
                val children = li.children.filter { it.type != MarkdownTokenTypes.LIST_BULLET }
                children.forEach { child ->
                    appendNode(source, components, child, depth + 1, onClickables)
                }
                append("\n")
            }
        }
        else -> {
            // Every other node, including plain text tokens, is appended as its raw slice of the
            // source. For example, "\*" becomes "*".
            val raw = node.getTextInNode(source).toString()
            // Backslash escape: strip \X for escapable ASCII punctuation
            val unescaped = raw.replace(Regex("""\\([!"#$%&'()*+,\-./:;<=>?@\[\\\]^_`{|}~])""")) { it.groups[1]?.value ?: "" }
            append(unescaped)
        }
    }
    // The builder is returned so that render can chain toAnnotatedString onto the call.
    return this
}
