package app.cards

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.compose2.HawkinsIconButton
import app.core.model.ActionType
import app.core.model.Registration
import app.model2.SocialPlayer
import app.outcome.IdleOutcome
import app.outcome.Outcome
import app.outcome.ReportStateUtils
import app.outcome.actionOutcome
import app.social.actions.PlayerAction
import app.social.sheet.SocialBottomSheetDropdownAction
import app.tokens.TextColorStyle
import com.netflix.hawkins.consumer.icons.HawkinsIcon
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import hawkins.text.renderColoredText
import kotlinx.collections.immutable.ImmutableMap
import kotlinx.collections.immutable.persistentMapOf
import playerdb.ActionSource

// The player sheets' frame and the pieces that the sheets call it and its slots by.

/** The sheet's buttons, under the name that its optional action row reads. */
typealias SheetStateContent = BottomSheetActions

/** Where one of the player's actions stands, as the block help sheet reads it. */
internal object OutcomeResolver {
    fun resolve(states: ImmutableMap<ActionSource, Outcome>?, source: ActionSource): Outcome = actionOutcome(states, source)
}

/** The width check on a box that is handed in rather than being the receiver. */
@Composable
internal fun overWidthThreshold(scope: BoxWithConstraintsScope): Boolean = scope.overWidthThreshold()

/** The spinner in a box that is handed in rather than being the receiver. */
@Composable
internal fun IconSurface(scope: BoxScope) = scope.IconSurface()

/** The report sheet's loading slot and the spinner that it centres. */
internal object SocialComposables {
    val loadingPlaceholderLambda: @Composable BoxWithConstraintsScope.() -> Unit = { LoadingIndicator() }

    val loadingBoxContent: @Composable BoxScope.() -> Unit = { IconSurface() }
}

/**
 * The frame of a player sheet: the title with a close button, the slot of the player's load
 * (loading, the loaded player's content, nothing while idle or failed) and, while [buttonActions]
 * is set, the action buttons under it. [showConfirmationState] lets the close button and the
 * buttons take input; closing reports (true, null) to [emitConfirmAction].
 */
@Composable
internal fun sheetControllerSendUpdate(
    outcome: Outcome,
    modifier: Modifier,
    nextItem: Registration?,
    buttonActions: BottomSheetActions?,
    emitConfirmAction: (Boolean, Nothing?) -> Unit,
    showConfirmationState: Boolean,
    sheetContentBlockConfirmation: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    requestPriority: @Composable BoxWithConstraintsScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            Box(Modifier.weight(1f)) {
                if (nextItem != null) {
                    val style = if (nextItem.type == ActionType.TITLE) TextColorStyle.TitleLarge else TextColorStyle.TitleMedium
                    renderColoredText(nextItem.value, style = style)
                }
            }
            HawkinsIconButton(HawkinsIcon.Close, { emitConfirmAction(true, null) }, contentDescription = "Close", enabled = showConfirmationState)
        }
        AnimatedContent(outcome, label = "sheet") {
            SheetContentWrapper(SheetComposables.sheetHeader, requestPriority, sheetContentBlockConfirmation, SheetComposables.sheetFooter).render(this, it)
        }
        AnimatedVisibility(buttonActions != null) {
            OptionalSheetContent(buttonActions, showConfirmationState).renderOptional(this)
        }
    }
}

/** The frame under the names that the report sheet passes. */
@Composable
internal fun socialPlayerLoading(
    result: Outcome,
    modifier: Modifier,
    title: Registration?,
    actions: BottomSheetActions?,
    onDismissClicked: (Boolean, Nothing?) -> Unit,
    isEnabled: Boolean,
    content: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit,
    loadingPlaceholder: @Composable BoxWithConstraintsScope.() -> Unit,
) = sheetControllerSendUpdate(result, modifier, title, actions, onDismissClicked, isEnabled, content, loadingPlaceholder)

/** The sheet's buttons, side by side on a wide sheet and stacked on a narrow one. */
@Composable
internal fun ActionRowWrapper(actions: BottomSheetActions, expanded: Boolean, modifier: Modifier = Modifier) {
    BoxWithConstraints(modifier.fillMaxWidth()) { ThresholdContentLambda(actions, expanded).renderContent(this) }
}

/** The player's card with the menu of the actions that the relationship allows. */
@Composable
internal fun BoxWithConstraintsScope.drawManageRelationshipContent(
    relationship: SocialPlayer,
    actionState: ImmutableMap<ActionSource, Outcome>,
    eventHandler: UiEventHandler,
    onDismissClicked: (Boolean, PlayerAction?) -> Unit
) = with(ActionMenuSection(relationship, actionState, eventHandler, onDismissClicked)) { drawActions() }

/** The button that opens the actions' menu; it takes input while none of the player's actions runs. */
@Composable
internal fun drawActionMenuSection(
    modifier: Modifier,
    actionState: ImmutableMap<ActionSource, Outcome>,
    actions: List<SocialBottomSheetDropdownAction>,
    eventHandler: UiEventHandler,
    onDismissClicked: (Boolean, PlayerAction?) -> Unit
) {
    val optionMenuExpanded = remember { mutableStateOf(false) }
    Box(modifier) {
        HawkinsIconButton(HawkinsIcon.ChevronDown, { optionMenuExpanded.value = true }, contentDescription = "More", enabled = ReportStateUtils.isEnabled(actionState))
        OptionMenuContent(optionMenuExpanded, actions, onDismissClicked, eventHandler).drawOptionMenu()
    }
}

object SocialPlayerSheets {
    /**
     * The sheet that manages the relationship with a player: while the player loads, the spinner;
     * then the player's card and its actions' menu. Nothing is drawn before a player is asked for.
     */
    @Composable
    fun SocialPlayerSheet(
        socialPlayerLoadingResult: Outcome,
        reportStateMap: ImmutableMap<ActionSource, Outcome>?,
        uiEventHandler: UiEventHandler,
        modifier: Modifier = Modifier,
        isEnabled: Boolean = true,
        onDismissClicked: (Boolean, PlayerAction?) -> Unit
    ) {
        if (socialPlayerLoadingResult == IdleOutcome) return
        sheetControllerSendUpdate(
            socialPlayerLoadingResult, modifier, null, null, onDismissClicked, isEnabled,
            { ActionMenuHost(reportStateMap ?: persistentMapOf(), uiEventHandler, onDismissClicked).drawContent(this, it) },
            SocialComposables.loadingPlaceholderLambda
        )
    }
}
