/*
 * Renders text with the Material3 Text composable, resolving theme color tokens and turning a
 * TextColorStyle into a TextStyle with font padding switched off. renderTextSpec sends
 * MarkdownText to renderMarkdown, which builds an AnnotatedString, records link ranges and passes
 * it to renderAnnotatedText. renderAnnotatedText may rebuild the text into font runs.
 * renderColoredText resolves a color token and delegates to renderPlainText, which applies font
 * fallback and, only when a test runner class can be loaded, exposes a semantics action that
 * replaces the shown text. The detection result is cached in the top-level testRunnerDetected,
 * while link ranges and the last layout are remembered for each call.
 */
package hawkins.text

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit
import app.config.Components
import app.config.createStyleSet as defaultComponents
import app.config.render
import app.emphasis.Emphasis
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.tokens.Theme
import com.netflix.hawkins.consumer.tokens.Token
import fonts.ColorTokens.resolveColor
import fonts.DefaultFonts.createFontFamily
import fonts.FontResolver.STYLE_REGEX as fontRunRegex
import fonts.FontResolver.applyFontFallback
import fonts.FontResolver.fontFamilyFor
import fonts.FontResolver.resolveLocale as localeFontKey
import fonts.TextStyleMapper.toTextStyle
import fonts.ThemeDefaults.theme as LocalTheme

/** Cached result of looking up the instrumentation test runner class. */
var testRunnerDetected: Boolean? = null

/**
 * Readers recompose when a provider changes the value; with no provider, defaultTextStyle supplies
 * TextColorStyle.Default.
 */
val LocalHawkinsTextStyle: ProvidableCompositionLocal<TextColorStyle> =
    compositionLocalOf { defaultTextStyle() }

/** Semantics action through which an instrumentation test can replace the displayed text. */
val SetHawkinsTextKey =
    SemanticsPropertyKey<AccessibilityAction<(AnnotatedString) -> Boolean>>("SetHawkinsText") { parentValue, childValue ->
        parentValue ?: childValue
    }

/**
 * Forwards every styling parameter unchanged for the MarkdownText case; onLinkClick reaches the
 * renderer only along this path.
 */
@Composable
fun renderTextSpec(
    string: TextContent,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onLinkClick: ((String) -> Unit)? = null,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    when (string) {
        is MarkdownText -> renderMarkdown(
            markdown = string.markdown,
            onLinkClick = onLinkClick,
            modifier = modifier,
            color = color,
            theme = theme,
            style = style,
            letterSpacing = letterSpacing,
            textDecoration = textDecoration,
            textAlign = textAlign,
            lineHeight = lineHeight,
            overflow = overflow,
            softWrap = softWrap,
            minLines = minLines,
            maxLines = maxLines,
            onTextLayout = onTextLayout,
        )
    }
}

/**
 * Same parameter set as renderColoredText, but the input is already annotated, so its spans are
 * kept.
 */
@Composable
fun renderAnnotatedText(
    text: AnnotatedString,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val context = LocalContext.current
    var displayText = text
    // Runs matched by group 1 use the base family, all others the family resolved from the context.
    val contextFamily = fontFamilyFor(localeFontKey(context))
    // When the context resolves to the base family, the text is shown exactly as given and no run
    // splitting happens.
    if (contextFamily != FontFamily.createFontFamily()) {
        val builder = AnnotatedString.Builder()
        // Only matched runs are appended, so characters that no match covers are left out of
        // displayText. Each slice keeps its own spans, because subSequence of an AnnotatedString
        // carries them.
        for (match in fontRunRegex.findAll(text)) {
            val family = if (match.groups[1] != null) FontFamily.createFontFamily() else contextFamily
            builder.withStyle(SpanStyle(fontFamily = family)) {
                // IntRange is inclusive and TextRange's end is exclusive, hence the +1; a match
                // over 3..7 becomes TextRange(3, 8), five characters.
                append(text.subSequence(TextRange(match.range.first, match.range.last + 1)))
            }
        }
        displayText = builder.toAnnotatedString()
    }
    val textColor = resolveColor(theme, color)
    // Merging puts includeFontPadding = false on top of whatever platform style toTextStyle
    // produced.
    val textStyle = toTextStyle(style).merge(
        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )

    Text(
        text = displayText,
        modifier = modifier,
        color = textColor,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}

/**
 * Takes an already resolved Color rather than a token, so no theme lookup happens here.
 */
@Composable
fun renderPlainText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Remembered for each call site and null until the semantics action stores a value; from then
    // on the override replaces the fallback text for as long as this composition lives.
    val overrideTextState = remember { mutableStateOf<AnnotatedString?>(null) }
    // applyFontFallback runs on every recomposition that has no override.
    val displayText = overrideTextState.value ?: applyFontFallback(LocalContext.current, text)
    // The semantics block adds the override action to the caller's modifier; the action is added
    // only when the test runner is detected.
    val semanticsModifier = modifier.semantics {
        applySemanticsText(
            overrideTextState = overrideTextState,
            semantics = this,
        )
    }
    val textStyle = toTextStyle(style).merge(
        TextStyle(platformStyle = PlatformTextStyle(includeFontPadding = false)),
    )

    Text(
        text = displayText,
        modifier = semanticsModifier,
        color = color,
        letterSpacing = letterSpacing,
        textDecoration = textDecoration,
        textAlign = textAlign,
        lineHeight = lineHeight,
        overflow = overflow,
        softWrap = softWrap,
        maxLines = maxLines,
        minLines = minLines,
        onTextLayout = onTextLayout,
        style = textStyle,
    )
}

/**
 * Arguments are passed by position, so their order must keep matching renderPlainText's parameter
 * list, where minLines comes before maxLines.
 */
@Composable
fun renderColoredText(
    text: String,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    val textColor = resolveColor(theme, color)
    renderPlainText(
        text,
        textColor,
        modifier,
        style,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        minLines,
        maxLines,
        onTextLayout,
    )
}

/**
 * components defaults to a style set built from the same theme and from emphasis, which defaults
 * to Secondary.
 */
@Composable
fun renderMarkdown(
    markdown: String,
    onLinkClick: ((String) -> Unit)? = null,
    modifier: Modifier = Modifier,
    color: Token.Color = Token.Color.Foreground,
    theme: Theme = LocalTheme.current,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Ellipsis,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
    emphasis: Emphasis = Emphasis.Secondary,
    components: Components = defaultComponents(theme, emphasis),
) {
    // Holds the latest layout so that tap offsets can be turned into character positions.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // A plain list, not state, so refilling it during composition doesn't itself cause a
    // recomposition.
    val links = remember { mutableListOf<Pair<IntRange, String>>() }
    // Taps are matched against the link ranges using the last text layout.
    val linkModifier = onLinkClick?.let { onClick ->
        Modifier.pointerInput(onClick) {
            // If no layout has arrived yet, the tap is ignored. Otherwise the first recorded range
            // that contains the character offset wins, so with ranges 0..4 to "a", a tap on offset
            // 2 calls onClick("a").
            detectTapGestures { offset ->
                val layout = layoutResult.value ?: return@detectTapGestures
                val position = layout.getOffsetForPosition(offset)
                links.firstOrNull { position in it.first }?.let { onClick(it.second) }
            }
        }
    } ?: Modifier
    // Clearing before each render keeps ranges from an earlier composition from piling up; the
    // render callback then refills the list.
    links.clear()
    val annotatedString = markdown.render(components) { range, link ->
        addLinkRange(links, range, link)
    }
    // The tap detector is added after the caller's modifier, or nothing is added when there is no
    // click handler.
    val finalModifier = modifier.then(linkModifier)
    // Keyed on onTextLayout so that the wrapper is rebuilt only when the caller's callback
    // changes.
    val onLayout = remember(onTextLayout) {
        { result: TextLayoutResult -> layoutResult.updateLayoutResult(onTextLayout, result) }
    }

    renderAnnotatedText(
        annotatedString,
        finalModifier,
        color,
        theme,
        style,
        letterSpacing,
        textDecoration,
        textAlign,
        lineHeight,
        overflow,
        softWrap,
        minLines,
        maxLines,
        onLayout,
    )
}

/**
 * Keeps duplicates and the order in which ranges are reported, and that order decides which range
 * firstOrNull picks when ranges overlap.
 */
private fun addLinkRange(
    links: MutableList<Pair<IntRange, String>>,
    range: IntRange,
    link: String,
) {
    links.add(range to link)
}

private fun defaultTextStyle(): TextColorStyle = TextColorStyle.Default

/**
 * Returning true reports the accessibility action as handled. Writing the state value makes
 * renderPlainText recompose with the new text.
 */
private fun MutableState<AnnotatedString?>.storeOverrideText(
    it: AnnotatedString,
): Boolean {
    value = it
    return true
}

/**
 * The layout is stored before the caller's callback runs, so the tap handler sees the newest
 * layout even if that callback throws.
 */
private fun MutableState<TextLayoutResult?>.updateLayoutResult(
    onTextLayout: (TextLayoutResult) -> Unit,
    it: TextLayoutResult,
) {
    val result = it
    value = result
    onTextLayout(result)
}

/**
 * Writes through the semantics argument; whether SetHawkinsTextKey is set depends only on the
 * cached detection result.
 */
private fun SemanticsPropertyReceiver.applySemanticsText(
    overrideTextState: MutableState<AnnotatedString?>,
    semantics: SemanticsPropertyReceiver,
) {
    // The class lookup runs only while the cache is null; a failed lookup is caught by runCatching
    // and cached as false, so it is not tried again.
    val detected = testRunnerDetected ?: run {
        val found = runCatching {
            Class.forName("com.netflix.testrunner.test.NetflixTestRunner")
        }.isSuccess
        testRunnerDetected = found
        found
    }
    // Without the test runner, no action is added and the override state stays null.
    if (!detected) return

    // The action replaces the whole displayed text with the given AnnotatedString. It skips font
    // fallback, since renderPlainText uses the override as it stands.
    semantics[SetHawkinsTextKey] = AccessibilityAction("SetHawkinsText") { text: AnnotatedString ->
        overrideTextState.storeOverrideText(text)
    }
}
