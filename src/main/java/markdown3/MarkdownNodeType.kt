/*
 * Holds one shared MarkdownValue per kind of markdown tree node, each a MarkdownTokenValue named
 * after its kind. Neither MarkdownValue nor MarkdownTokenValue overrides equals, so kinds compare
 * by reference. Callers must test against these exact fields: a new value built with the same name
 * is never equal to them. @JvmField makes each entry a plain static field for Java callers, with
 * no getter.
 */
package markdown3

/**
 * Collection of constants used to identify the various types of nodes
 * found in a markdown tree.
 */
object MarkdownNodeType {
    @JvmField
    val markdownFile: MarkdownValue = MarkdownTokenValue("MARKDOWN_FILE")
    @JvmField
    val unorderedList: MarkdownValue = MarkdownTokenValue("UNORDERED_LIST")
    @JvmField
    val orderedList: MarkdownValue = MarkdownTokenValue("ORDERED_LIST")
    @JvmField
    val listItem: MarkdownValue = MarkdownTokenValue("LIST_ITEM")
    @JvmField
    val blockQuote: MarkdownValue = MarkdownTokenValue("BLOCK_QUOTE")
    @JvmField
    val codeFence: MarkdownValue = MarkdownTokenValue("CODE_FENCE")
    @JvmField
    val codeBlock: MarkdownValue = MarkdownTokenValue("CODE_BLOCK")
    @JvmField
    val codeSpan: MarkdownValue = MarkdownTokenValue("CODE_SPAN")
    @JvmField
    val htmlBlock: MarkdownValue = MarkdownTokenValue("HTML_BLOCK")
    /**
     * Flagged as a token, unlike the block kinds above it, so isToken reads true here. Its
     * toString still gives "Markdown:PARAGRAPH", because the flag does not affect text.
     */
    @JvmField
    val paragraph: MarkdownValue = MarkdownTokenValue("PARAGRAPH", true)

    /**
     * Inline emphasis kinds follow; both keep the default isToken of false.
     */
    @JvmField
    val emph: MarkdownValue = MarkdownTokenValue("EMPH")
    @JvmField
    val strong: MarkdownValue = MarkdownTokenValue("STRONG")
    @JvmField
    val linkDefinition: MarkdownValue = MarkdownTokenValue("LINK_DEFINITION")
    /**
     * The label, destination, title and text parts of a link are flagged as tokens. The link kinds
     * that contain these parts are not flagged.
     */
    @JvmField
    val linkLabel: MarkdownValue = MarkdownTokenValue("LINK_LABEL", true)
    @JvmField
    val linkDestination: MarkdownValue = MarkdownTokenValue("LINK_DESTINATION", true)
    @JvmField
    val linkTitle: MarkdownValue = MarkdownTokenValue("LINK_TITLE", true)
    @JvmField
    val linkText: MarkdownValue = MarkdownTokenValue("LINK_TEXT", true)
    @JvmField
    val inlineLink: MarkdownValue = MarkdownTokenValue("INLINE_LINK")
    @JvmField
    val fullReferenceLink: MarkdownValue = MarkdownTokenValue("FULL_REFERENCE_LINK")
    @JvmField
    val shortReferenceLink: MarkdownValue = MarkdownTokenValue("SHORT_REFERENCE_LINK")
    @JvmField
    val image: MarkdownValue = MarkdownTokenValue("IMAGE")
    @JvmField
    val autolink: MarkdownValue = MarkdownTokenValue("AUTOLINK")

    /**
     * Heading kinds: two setext levels and six ATX levels, with the level as the trailing number
     * in the name. All keep isToken false.
     */
    @JvmField
    val setext1: MarkdownValue = MarkdownTokenValue("SETEXT_1")
    @JvmField
    val setext2: MarkdownValue = MarkdownTokenValue("SETEXT_2")
    @JvmField
    val atx1: MarkdownValue = MarkdownTokenValue("ATX_1")
    @JvmField
    val atx2: MarkdownValue = MarkdownTokenValue("ATX_2")
    @JvmField
    val atx3: MarkdownValue = MarkdownTokenValue("ATX_3")
    @JvmField
    val atx4: MarkdownValue = MarkdownTokenValue("ATX_4")
    @JvmField
    val atx5: MarkdownValue = MarkdownTokenValue("ATX_5")
    @JvmField
    val atx6: MarkdownValue = MarkdownTokenValue("ATX_6")
}
