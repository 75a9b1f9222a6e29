/*
 * Drives block-level markdown parsing with a fixed set of block providers, and tracks current and
 * next-line constraints in a state that updateStateInfo replaces. For each line's container
 * constraints it emits one token over the constraint prefix. The token is typed as quote, list
 * number or bullet from the last constraint character. A position whose offsetInCurrentLine is -1
 * opens no new blocks and rebuilds the state from the top block constraints. The nested factory
 * builds new instances on the CommonMark base constraints.
 */
package markdown

import org.intellij.markdown.MarkdownTokenTypes
import org.intellij.markdown.parser.LookaheadText
import org.intellij.markdown.parser.MarkerProcessor
import org.intellij.markdown.parser.MarkerProcessorFactory
import org.intellij.markdown.parser.ProductionHolder
import org.intellij.markdown.parser.constraints.CommonMarkdownConstraints
import org.intellij.markdown.parser.constraints.MarkdownConstraints
import org.intellij.markdown.parser.constraints.getCharsEaten
import org.intellij.markdown.parser.markerblocks.MarkerBlock
import org.intellij.markdown.parser.markerblocks.MarkerBlockProvider
import org.intellij.markdown.parser.markerblocks.providers.AtxHeaderProvider
import org.intellij.markdown.parser.markerblocks.providers.BlockQuoteProvider
import org.intellij.markdown.parser.markerblocks.providers.CodeBlockProvider
import org.intellij.markdown.parser.markerblocks.providers.CodeFenceProvider
import org.intellij.markdown.parser.markerblocks.providers.HorizontalRuleProvider
import org.intellij.markdown.parser.markerblocks.providers.HtmlBlockProvider
import org.intellij.markdown.parser.markerblocks.providers.LinkReferenceDefinitionProvider
import org.intellij.markdown.parser.markerblocks.providers.ListMarkerProvider
import org.intellij.markdown.parser.markerblocks.providers.SetextHeaderProvider
import org.intellij.markdown.parser.sequentialparsers.SequentialParser

/**
 * Block parser that emits quote and list marker tokens for its constraints.
 */
open class ListBlockParser constructor(
    productionHolder: ProductionHolder,
    constraintsBase: MarkdownConstraints,
) : MarkerProcessor<MarkerProcessor.StateInfo>(
    productionHolder,
    constraintsBase,
) {
    /**
     * This is the starting state, which updateStateInfo() later replaces through setState.
     */
    private var state: MarkerProcessor.StateInfo = MarkerProcessor.StateInfo(
        startConstraints,
        startConstraints,
        markersStack,
    )

    /**
     * Built once per parser and returned unchanged by getMarkerBlockProviders.
     */
    private val blockParsers: List<MarkerBlockProvider<MarkerProcessor.StateInfo>> = listOf(
        CodeBlockProvider(),
        HorizontalRuleProvider(),
        CodeFenceProvider(),
        SetextHeaderProvider(),
        BlockQuoteProvider(),
        ListMarkerProvider(),
        AtxHeaderProvider(),
        HtmlBlockProvider(),
        LinkReferenceDefinitionProvider(),
    )

    /**
     * At offsetInCurrentLine -1 no blocks are opened; any other position defers to the base class,
     * which works from getMarkerBlockProviders.
     */
    override fun createNewMarkerBlocks(pos: LookaheadText.Position, productionHolder: ProductionHolder): List<MarkerBlock> =
        if (pos.offsetInCurrentLine == -1) {
                NO_BLOCKS
            } else {
                super.createNewMarkerBlocks(pos, productionHolder)
            }

    override fun getMarkerBlockProviders(): List<MarkerBlockProvider<MarkerProcessor.StateInfo>> = blockParsers

    /**
     * Reads the mutable field, so the base class always sees the state last passed to setState.
     */
    override val stateInfo: MarkerProcessor.StateInfo get() = state

    // Emits one marker token chosen by the last constraint character.
    override fun populateConstraintsTokens(
        pos: LookaheadText.Position,
        constraints: MarkdownConstraints,
        productionHolder: ProductionHolder
    ) {
        // A constraint with zero indent has no prefix to mark, so nothing is emitted.
        if (constraints.indent == 0) return

        val textStart = pos.offset
        // For example, pos.offset at 10 and pos.offsetInCurrentLine at 4 give an edge of 6.
        val edge = pos.offset - pos.offsetInCurrentLine
        // The end is capped at pos.nextLineOrEofOffset, so the token range never runs past it.
        val textEnd = minOf(edge + constraints.getCharsEaten(pos.currentLine), pos.nextLineOrEofOffset)

        // An empty types list gives null, which lands in the bullet case. For example, types
        // ending in '-' give LIST_BULLET, ')' gives LIST_NUMBER and '>' gives BLOCK_QUOTE.
        val listTerminator = constraints.types.lastOrNull()
        val quoteMarker = when (listTerminator) {
            '>' -> MarkdownTokenTypes.BLOCK_QUOTE
            '.',
            ')' -> MarkdownTokenTypes.LIST_NUMBER
            else -> MarkdownTokenTypes.LIST_BULLET
        }

        // The .. operator builds a closed range, so textEnd itself is included.
        productionHolder.addProduction(
            listOf(SequentialParser.Node(textStart..textEnd, quoteMarker)),
        )
    }

    /**
     * When pos.offsetInCurrentLine is -1 the second field is rebuilt from pos. Otherwise it changes only if the
     * check on stateInfo.nextConstraints passes, falling back to stateInfo.nextConstraints when addModifierIfNeeded(pos) gives null, and in any other
     * case the state is left unchanged.
     */
    override fun updateStateInfo(pos: LookaheadText.Position) = if (pos.offsetInCurrentLine == -1) {
            // Current constraints reset to the start constraints, while the next ones come from
            // applying the top block constraints to the following line.
            setState(
                MarkerProcessor.StateInfo(
                    startConstraints,
                    topBlockConstraints.applyToNextLine(pos),
                    markersStack,
                ),
            )
        } else if (MarkerBlockProvider.isStartOfLineWithConstraints(pos, stateInfo.nextConstraints)) {
            setState(
                MarkerProcessor.StateInfo(
                    stateInfo.nextConstraints,
                    stateInfo.nextConstraints.addModifierIfNeeded(pos)
                        ?: stateInfo.nextConstraints,
                    markersStack,
                ),
            )
        } else {
        }

    /**
     * Public, so code outside the class can also replace the state that stateInfo reports.
     */
    fun setState(newState: MarkerProcessor.StateInfo) {
        state = newState
    }

    /**
     * Each call yields a separate parser on CommonMark base constraints, so parsers never share
     * state or marker stacks.
     */
    object ListBlockParserFactory : MarkerProcessorFactory {
        override fun createMarkerProcessor(
            productionHolder: ProductionHolder,
        ): MarkerProcessor<*> = ListBlockParser(
            productionHolder,
            CommonMarkdownConstraints.BASE,
        )
    }
}
