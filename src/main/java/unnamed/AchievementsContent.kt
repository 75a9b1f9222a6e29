/*
 * Builds a Compose header for a discovery menu: an app icon beside a title, followed by one
 * control for each button item, chosen by the `__typename` of the item's onPress. Achievement
 * counts flow from a LiveData through distinctUntilChanged and a filter that turns a zero total
 * into null. They are then formatted into two labels, one shown as visible text and one used as
 * the accessibility description of the summary card. Clicks and a "shown" notice are sent to a
 * DiscoveryMenuFragmentEventHandler as events. shrinkWrappedText is a helper that sizes text to
 * its widest rendered line.
 */
package unnamed

import android.content.Context
import android.icu.text.MessageFormat
import android.widget.ImageView
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import livedata.observeAsStateInitial as observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import app.compose2.ButtonSize
import app.compose2.ButtonType
import app.compose2.StyledTextButton
import app.tokens.TextColorStyle
import com.netflix.games.progression.achievements.uiInfra.api.models.AchievementCount
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.menu.discoverylanding.DiscoveryMenuFragmentEventHandler
import com.netflix.mediaclient.util.WindowUtils
import com.netflix.mediaclient.util.tagged
import com.netflix.nfgsdk.R
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.renderPlainText as HawkinsText
import hawkins.text.LocalHawkinsTextStyle
import fonts.ThemeDefaults.theme as LocalHawkinsTheme
import fonts.ColorTokens.resolveColor
import fonts.ColorTokens.resolveColorInComposition as themedColor
import kotlin.math.ceil
import app.graphql3.PinotHawkinsButton

/**
 * Serves as the AndroidView factory below; applyImageResource is its update counterpart, so a
 * recomposition with a different resId resets the drawable on the view that already exists.
 */
fun createImageView(resId: Int, context: Context) = ImageView(context).apply {
    setImageResource(resId)
}

/**
 * Runs from AndroidView's update block and reapplies resId to the view the factory created
 * earlier.
 */
fun applyImageResource(resId: Int, view: ImageView) {
    view.setImageResource(resId)
}

/**
 * Returns the same count only when total is positive, otherwise null. For example, total 0 gives
 * null, which makes both labels null and sends the summary card to its plain-button form.
 */
fun AchievementCount.takeNonZeroAchievements() = takeIf { total > 0 }

/**
 * A null receiver yields null. Otherwise it loads an ICU MessageFormat pattern from resources and
 * fills two named arguments with unlocked and total, so unlocked 3 and total 10 substitute 3 and
 * 10. The keys come from adjustValue and must match the placeholder names used in the string
 * resource.
 */
fun AchievementCount?.buildCountLabel(context: Context): String? = this?.let {
    MessageFormat.format(
        context.getString(R.string.achievement_count_label_with_count_a11y),
        mapOf(
            UnityPlayerActivity.adjustValue("1B1E010E0D0A0201") to it.unlocked,
            UnityPlayerActivity.adjustValue("1A1F190002") to it.total
        )
    )
}

/**
 * Takes the same arguments as buildCountLabel but uses a different pattern; its result is the
 * visible text on the right of the summary card, while buildCountLabel's result goes only into the
 * content description.
 */
fun AchievementCount?.buildUnlockOverTotalLabel(context: Context): String? = this?.let {
    MessageFormat.format(
        context.getString(R.string.achievement_count_unlock_over_total),
        mapOf(
            UnityPlayerActivity.adjustValue("1B1E010E0D0A0201") to it.unlocked,
            UnityPlayerActivity.adjustValue("1A1F190002") to it.total
        )
    )
}

/**
 * Both forms of the summary card send this event when pressed.
 */
fun openAchievements(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenAchievements)
}

/**
 * Sends OpenContinueToPlay with true; it is wired to the third typename branch in
 * achievementsList.
 */
fun continueToPlayFromList(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}

/**
 * Sends the same event and argument as continueToPlayFromList; it is wired to the second typename
 * branch.
 */
fun continueToPlayFromSummary(handler: DiscoveryMenuFragmentEventHandler) {
    handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.OpenContinueToPlay(true))
}

/**
 * A wrapped multi-line Text normally reports the full available width, which leaves empty space
 * beside its shorter lines; this helper reports only the width its lines actually use. Every
 * parameter is passed straight through to HawkinsText.
 */
@Composable
fun shrinkWrappedText(
    text: String,
    color: Color,
    modifier: Modifier = Modifier,
    style: TextColorStyle = LocalHawkinsTextStyle.current,
    fontSize: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    minLines: Int = 1,
    maxLines: Int = Int.MAX_VALUE,
    onTextLayout: (TextLayoutResult) -> Unit = {},
) {
    // Measures the text once to find its widest line, then lays it out at exactly that width.
    SubcomposeLayout(modifier) { constraints ->
        val content: @Composable ((TextLayoutResult) -> Unit) -> Unit = { onLayout ->
            HawkinsText(
                text = text,
                color = color,
                style = style,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = lineHeight,
                overflow = overflow,
                softWrap = softWrap,
                minLines = minLines,
                maxLines = maxLines,
                onTextLayout = onLayout,
            )
        }
        // This is assigned inside the onTextLayout callback while the first slot is measured, so
        // it can only be read after that measure call returns.
        var measuredWidth: Int? = null
        // The first slot is measured with the incoming constraints only to obtain a layout, and
        // its placeable is discarded. The width is the largest right-minus-left extent over all
        // lines, rounded up, so lines of 120.2 and 98.7 px give 121. If there are no lines, the
        // width is 0.
        subcompose(UnityPlayerActivity.adjustValue("03150C121B1302331B0B07")) {
            content { result ->
                measuredWidth = (0 until result.lineCount).maxOfOrNull { line ->
                    ceil(result.getLineRight(line) - result.getLineLeft(line)).toInt()
                } ?: 0
            }
        }[0].measure(constraints)
        // This relies on the callback above having fired synchronously during that measure.
        val width = measuredWidth!!
        // A separate slot key keeps this composition apart from the probe slot. This slot is
        // forced to exactly the computed width, and only this pass reports to the caller's
        // onTextLayout.
        val placeable = subcompose(UnityPlayerActivity.adjustValue("0D1F03150B0F13")) {
            content(onTextLayout)
        }[0].measure(constraints.copy(minWidth = width, maxWidth = width))
        // The size is the shrunk width and the height of the second measure, and the text is
        // placed at the origin.
        layout(width, placeable.height) {
            placeable.placeRelative(0, 0)
        }
    }
}

/**
 * Shows either a plain button or a button with a name/count row drawn over it, depending on
 * whether an unlock label exists.
 */
@Composable
fun achievementsSummaryCard(
    unlockLabel: String?,
    countLabel: String?,
    item: PinotHawkinsButton,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier,
) {
    // Both forms use this tag, so the button is identified by the same tag either way.
    val tag = UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E06061A07151B040304091101311218151A0E09")
    // unlockLabel is null when no count has arrived or the total is zero.
    if (unlockLabel == null) {
        StyledTextButton(
            type = ButtonType.Secondary,
            text = item.displayString ?: stringResource(R.string.g2g_discovery_achievements_button),
            onClick = { openAchievements(handler) },
            modifier = modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .tagged(tag),
            size = ButtonSize.Large,
        )
    } else {
        // The Box stacks the button and a Row. The button gets short text from adjustValue, the
        // Row supplies the visible labels, and the button's semantics carry countLabel for screen
        // readers, falling back to another adjustValue result when countLabel is null.
        Box {
            StyledTextButton(
                type = ButtonType.Secondary,
                text = UnityPlayerActivity.adjustValue("4E"),
                onClick = { openAchievements(handler) },
                modifier = modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .semantics { contentDescription = countLabel ?: UnityPlayerActivity.adjustValue("") }
                    .align(Alignment.Center)
                    .tagged(tag),
                size = ButtonSize.Large,
            )
            // matchParentSize sizes the Row to the Box after the button has set its size, so the
            // overlay never enlarges the card. The matching 8 dp top padding lines the Row up with
            // the button's padded area, and SpaceBetween pushes the name to the left and the count
            // to the right.
            Row(
                modifier = Modifier
                    .padding(top = 8.dp)
                    .padding(horizontal = 12.dp)
                    .matchParentSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The name falls back to the same resource string as the plain-button form.
                HawkinsText(
                    text = item.displayString ?: stringResource(R.string.g2g_discovery_achievements_button),
                    color = themedColor(Token.Color.Foreground),
                    modifier = Modifier.tagged(
                        UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E06061A07151B040304091101311218151A0E093A1E0F12080D")
                    ),
                    style = TextColorStyle.BodyMedium,
                    textAlign = TextAlign.Start,
                )
                // Shows the unlock-over-total text, aligned to the end of the Row.
                HawkinsText(
                    text = unlockLabel,
                    color = resolveColor(LocalHawkinsTheme.current, Token.Color.Foreground),
                    modifier = Modifier.tagged(
                        UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E06061A07151B040304091101311218151A0E093A1101050315")
                    ),
                    style = TextColorStyle.BodyMedium,
                    textAlign = TextAlign.End,
                )
            }
        }
    }
}

/**
 * Renders the icon and title row and then the items in list order. contentDescription is a string
 * resource id, used as fallback button text.
 */
@Composable
fun achievementsList(
    text: String,
    contentDescription: Int,
    showDetailedLayout: Boolean,
    items: List<PinotHawkinsButton>,
    data: LiveData<AchievementCount>,
    handler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // With no keys, the icon id is looked up once and kept for as long as this call stays in
    // composition.
    val resId = remember { WindowUtils.getAppIconResId(context) }
    // A zero total becomes null here, so both labels below become null and the summary card shows
    // its plain form.
    val count by data.distinctUntilChanged().map { it.takeNonZeroAchievements() }.observeAsState()
    // Keying remember on count rebuilds the derived state whenever a new count arrives, so both
    // labels are reformatted with the new numbers.
    val unlockLabel by remember(count) { derivedStateOf { count.buildUnlockOverTotalLabel(context) } }
    val countLabel by remember(count) { derivedStateOf { count.buildCountLabel(context) } }
    Box(modifier = modifier.fillMaxWidth().wrapContentHeight()) {
        Column(
            modifier = Modifier
                .padding(horizontal = 28.dp, vertical = 44.dp)
                .wrapContentHeight()
                .tagged(UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A")),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.CenterHorizontally),
                horizontalArrangement = Arrangement.Center,
            ) {
                // The factory creates the ImageView once, and update reapplies the icon; 60 dp
                // height with a 1:1 aspect ratio keeps the icon square.
                AndroidView(
                    factory = { c -> createImageView(resId, c) },
                    modifier = Modifier
                        .padding(horizontal = 8.dp)
                        .height(60.dp)
                        .aspectRatio(1f)
                        .align(Alignment.CenterVertically)
                        .tagged(UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E00041F0B2F0402010F")),
                    update = { v -> applyImageResource(resId, v) },
                )
                // Shrink-wrapping keeps the title only as wide as its text, so the centered Row
                // centers the icon and title as a pair even when the title wraps to its two-line
                // limit.
                shrinkWrappedText(
                    text = text,
                    color = themedColor(Token.Color.Foreground),
                    modifier = Modifier
                        .wrapContentWidth()
                        .padding(horizontal = 8.dp)
                        .align(Alignment.CenterVertically)
                        .tagged(UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E00041F0B2F03000304")),
                    style = TextColorStyle.TitleMedium,
                    maxLines = 2,
                )
            }
            // Each item is matched by its onPress typename against adjustValue keys; an item whose
            // typename matches no branch renders nothing.
            for (item in items) {
                when (item.onPress.__typename) {
                    // This item is drawn only in the detailed layout; otherwise it produces no UI
                    // at all.
                    UnityPlayerActivity.adjustValue("3E19030E1A2F06131B091119043A0E26061A07151B0403040911012F131908010F") -> {
                        if (showDetailedLayout) {
                            achievementsSummaryCard(
                                unlockLabel = unlockLabel,
                                countLabel = countLabel,
                                item = item,
                                handler = handler,
                                modifier = Modifier.fillMaxWidth(),
                            )
                        }
                    }
                    UnityPlayerActivity.adjustValue("3E19030E1A3302160703152A000304260606071F03") -> {
                        // LaunchedEffect(Unit) runs once when this branch enters composition, not
                        // on every recomposition, so each such button reports ContinueToPlayShown
                        // once while it stays shown.
                        LaunchedEffect(Unit) {
                            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.ContinueToPlayShown)
                        }
                        // If displayString is null, the text comes from the contentDescription
                        // resource id.
                        StyledTextButton(
                            type = ButtonType.Primary,
                            text = item.displayString ?: stringResource(contentDescription),
                            onClick = { continueToPlayFromSummary(handler) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .tagged(UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E1500011B1D083E09000A002D0C051915010F")),
                            size = ButtonSize.Large,
                        )
                    }
                    // This branch matches the first continue-to-play branch except that its click
                    // goes through continueToPlayFromList.
                    UnityPlayerActivity.adjustValue("3E19030E1A321304001A370C0C0B2004111B011E") -> {
                        LaunchedEffect(Unit) {
                            handler.handleEvent(DiscoveryMenuFragmentEventHandler.Event.ContinueToPlayShown)
                        }
                        StyledTextButton(
                            type = ButtonType.Primary,
                            text = item.displayString ?: stringResource(contentDescription),
                            onClick = { continueToPlayFromList(handler) },
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .fillMaxWidth()
                                .padding(top = 12.dp)
                                .tagged(UnityPlayerActivity.adjustValue("2D1F0315070F120022021114080006221D020F1E09040A3E170913172F0A0003043807071A04020F")),
                            size = ButtonSize.Large,
                        )
                    }
                }
            }
        }
    }
}

/**
 * The game's header on the home screens: its title, the achievements summary when [isTablet] asks
 * for the detailed layout, and the play buttons, whose text falls back to [fallbackNameRes].
 */
@Composable
fun AchievementsContent(
    title: String,
    fallbackNameRes: Int,
    isTablet: Boolean,
    buttonText: List<PinotHawkinsButton>,
    achievementData: LiveData<AchievementCount>,
    eventHandler: DiscoveryMenuFragmentEventHandler,
    modifier: Modifier = Modifier,
) = achievementsList(title, fallbackNameRes, isTablet, buttonText, achievementData, eventHandler, modifier)
