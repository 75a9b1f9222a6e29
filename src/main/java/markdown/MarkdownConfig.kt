/*
 * Describes a markdown flavour to the intellij-markdown library. Block parsing goes through
 * ListBlockParser's factory, and inline parsing through a fixed sequence of sequential parsers.
 * HTML output is delegated to a CommonMark flavour built with the same two link options. The block
 * factory and the inline parser manager are created once per config and returned by their getters,
 * while each lexer request builds a new lexer.
 */
package markdown

import java.net.URI
import org.intellij.markdown.IElementType
import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.flavours.MarkdownFlavourDescriptor
import org.intellij.markdown.flavours.commonmark.CommonMarkFlavourDescriptor
import org.intellij.markdown.html.GeneratingProvider
import org.intellij.markdown.lexer.MarkdownLexer
import org.intellij.markdown.lexer._MarkdownLexer
import org.intellij.markdown.parser.LinkMap
import org.intellij.markdown.parser.MarkerProcessorFactory
import org.intellij.markdown.parser.sequentialparsers.EmphasisLikeParser
import org.intellij.markdown.parser.sequentialparsers.SequentialParser
import org.intellij.markdown.parser.sequentialparsers.SequentialParserManager
import org.intellij.markdown.parser.sequentialparsers.impl.AutolinkParser
import org.intellij.markdown.parser.sequentialparsers.impl.BacktickParser
import org.intellij.markdown.parser.sequentialparsers.impl.EmphStrongDelimiterParser
import org.intellij.markdown.parser.sequentialparsers.impl.ImageParser
import org.intellij.markdown.parser.sequentialparsers.impl.InlineLinkParser
import org.intellij.markdown.parser.sequentialparsers.impl.ReferenceLinkParser

/**
 * Configuration for markdown processing.
 */
open class MarkdownConfig constructor(
    private val useSafeLinks: Boolean = true,
    private val absolutizeAnchorLinks: Boolean = false,
) : MarkdownFlavourDescriptor {

    /**
     * A singleton object, so every config shares the same factory.
     */
    private val listParserFactory: MarkerProcessorFactory = ListBlockParser.ListBlockParserFactory

    private val defaultParserFactory: SequentialParserManager = DefaultParserFactory()

    // A fresh instance on every call.
    override fun createInlinesLexer(): MarkdownLexer = MarkdownLexer(_MarkdownLexer())

    override val sequentialParserManager: SequentialParserManager get() = defaultParserFactory

    override val markerProcessorFactory: MarkerProcessorFactory get() = listParserFactory

    // The library's own HTML providers (this copy keeps no HTML generation of its own).
    override fun createHtmlGeneratingProviders(linkMap: LinkMap, baseURI: URI?): Map<IElementType, GeneratingProvider> =
        CommonMarkFlavourDescriptor(useSafeLinks, absolutizeAnchorLinks).createHtmlGeneratingProviders(linkMap, baseURI)

    /**
     * Default parser sequence.
     */
    class DefaultParserFactory : SequentialParserManager() {
        // The manager runs these in list order, so autolinks and backtick code spans are
        // recognized before images, links and emphasis. The autolink parser is limited to AUTOLINK
        // tokens.
        override fun getParserSequence(): List<SequentialParser> = listOf(
            AutolinkParser(listOf(MarkdownTokenTypes.AUTOLINK)),
            BacktickParser(),
            ImageParser(),
            InlineLinkParser(),
            ReferenceLinkParser(),
            EmphasisLikeParser(EmphStrongDelimiterParser()),
        )
    }
}
