/*
 * Builds the Compose UI for a block-player confirmation sheet. HelpSheet turns an Outcome into a
 * title, an optional set of bottom-sheet actions and a content slot, and hands them to
 * sheetControllerSendUpdate. The content slot renders HelpLayout, which shows the three fixed
 * helpItems either side by side or stacked. HelpLayout and createActionButtons both read the block
 * state from reportStateMap through OutcomeResolver with ActionSource.BLOCK. The same
 * emitConfirmAction callback is passed through every layer: the secondary link calls it,
 * HelpLayout calls it once blocking completes, and sheetControllerSendUpdate also receives it.
 */
package app.cards

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import com.netflix.mediaclient.util.AccessibilityHideModifier
import com.unity3d.player.UnityPlayerActivity
import hawkins.text.renderColoredText
import app.outcome.CompletedOutcome
import app.outcome.ErrorOutcome
import app.outcome.IdleOutcome
import app.outcome.Outcome
import app.outcome.SuccessOutcome
import app.loading.ReportStateMap
import playerdb.ActionSource
import app.core.model.ActionType
import app.core.model.Registration
import app.tokens.TextColorStyle
import app.buttons.PrimaryButton as ActionButtonData
import app.buttons.SecondaryButton as ActionLinkData
import app.model2.SocialPlayer
import app.social.actions.OnBlockPlayerClick
import ui.category.FileItem
import ui.category.ProfilesItem
import ui.category.ToggleItem
import app.compose3.PaddedSpacer

/**
 * Card list shared by both layouts. Its order is the display order: left to right in the wide
 * layout and top to bottom in the compact one. Each entry pairs an item, whose mediumIcon is
 * drawn, with the text shown beside or under it.
 */
private val helpItems = listOf(
    BlockEducationCardData(ProfilesItem, UnityPlayerActivity.adjustValue("3A1808188CE1FE091E4E1208411B0F01171B0B1E09040A41060B164E07020F8CE1FE11520C154D000C0D02450601500E0E00150606064E09021440")),
    BlockEducationCardData(ToggleItem, UnityPlayerActivity.adjustValue("3A1808184E16080B90EEE919410C0447041002154D1501411400174E0902141C41080B1E071E08411D150611071D5E")),
    BlockEducationCardData(FileItem, UnityPlayerActivity.adjustValue("3B1E0F0D01020C450606150041070F47111A0B501D13071706060B4E0308151A080902014E1D080F1B4F"))
)

@Composable
fun HelpLayout(
    boxScope: BoxWithConstraintsScope,
    reportStateMap: ReportStateMap?,
    socialPlayerCustom: SocialPlayer,
    uiEventHandler: UiEventHandler,
    emitConfirmAction: (Boolean, Any?) -> Unit
) {
    // The block state is resolved again on each recomposition, and only a CompletedOutcome
    // triggers the automatic confirmation.
    if (OutcomeResolver.resolve(reportStateMap, ActionSource.BLOCK) is CompletedOutcome<*>) {
        // Because the effect is keyed on Unit, it launches once when this branch enters
        // composition and is not relaunched while the state stays completed. If the state leaves
        // completed and returns, the effect re-enters composition and calls emitConfirmAction
        // again.
        LaunchedEffect(Unit) { emitConfirmAction(true, null) }
    }

    // True selects the wide row layout, and false selects the stacked compact one.
    val panelWidth = overWidthThreshold(boxScope)
    if (panelWidth) HelpContent() else HelpContentCompact()
}

@Composable
private fun HelpContent() {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(12.dp))
        // With three cards there are two 6dp gaps, 12dp in total. weight(1f) splits the remaining
        // row width equally, so each card gets a third of it whatever its text length.
        Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
            helpItems.forEach { cardData -> HelpItem(cardData = cardData, modifier = Modifier.weight(1.0F)) }
        }
        Spacer(Modifier.height(18.dp))
        // This caption follows the cards in both layouts, and HelpContentCompact repeats the same
        // string, colour and style.
        renderColoredText(
            text = UnityPlayerActivity.adjustValue("3A1808184E16080B90EEE919410C04470B1D1A190B080B0547111A0F044D18011447071E011306040A41130D17035E"),
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.Caption,
        )
    }
}

@Composable
private fun HelpItem(cardData: BlockEducationCardData, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier.padding(horizontal = 14.dp, vertical = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // A null contentDescription marks the icon as decorative for accessibility, so the
        // description text carries the meaning.
        Image(
            painter = painterResource(cardData.emoji.mediumIcon),
            contentDescription = null
        )
        PaddedSpacer.addSpacer(10f, Modifier)
        renderColoredText(
            text = cardData.description,
            style = TextColorStyle.BodyMedium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
private fun HelpContentCompact() {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // One value is used for the gaps above and below the item list, so changing it here keeps
        // both gaps equal.
        val padding = 12.dp
        Spacer(Modifier.height(padding))
        // Each compact item fills the column width, and items are 8dp apart.
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = {
                helpItems.forEach { cardData -> HelpCompactItem(cardData, Modifier.fillMaxWidth()) }
            }
        )
        Spacer(Modifier.height(padding))
        renderColoredText(
            text = UnityPlayerActivity.adjustValue("3A1808184E16080B90EEE919410C04470B1D1A190B080B0547111A0F044D18011447071E011306040A41130D17035E"),
            color = Token.Color.ForegroundSubtle,
            style = TextColorStyle.Caption,
        )
    }
}

/**
 * Row form of HelpItem: the icon sits on the left and the text follows it, start-aligned and
 * vertically centred on the icon.
 */
@Composable
private fun HelpCompactItem(cardData: BlockEducationCardData, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(horizontal = 12.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(cardData.emoji.mediumIcon),
            contentDescription = null
        )
        PaddedSpacer.addSpacer(10f, Modifier)
        renderColoredText(
            text = cardData.description,
            style = TextColorStyle.BodyMedium,
            textAlign = TextAlign.Start,
        )
    }
}

@Composable
fun HelpSheet(
    action: Outcome,
    uiEventHandler: UiEventHandler,
    reportStateMap: ReportStateMap?,
    modifier: Modifier = Modifier,
    showConfirmationState: Boolean = true,
    emitConfirmAction: (Boolean, Any?) -> Unit
) {
    // While the action is IdleOutcome, nothing is emitted, so no title, buttons or content reach
    // the sheet.
    if (action == IdleOutcome) return

    // Wraps the caller's modifier with hidden semantics, using a fixed string argument, before it
    // reaches the sheet.
    val nextInitModifierLocal = AccessibilityHideModifier.withHiddenSemantics(modifier, UnityPlayerActivity.adjustValue("1A151E15311506022D0C1C0202053E040A1C08191F0C0F150E0A1C311202151A0E0A3A0106150815"))

    // Only a CompletedOutcome yields a title, and every other non-idle outcome leaves nextItem
    // null.
    val nextItem: Registration? = when (action) {
        is CompletedOutcome<*> -> {
            // The cast throws ClassCastException if a CompletedOutcome carries data that is not a
            // SocialPlayer. createActionButtons makes the same cast.
            val playerName = (action.data as SocialPlayer).name
            // A non-null name is appended to the first fixed prefix. A null name falls back to a
            // separate fixed string instead.
            val value = if (playerName != null) UnityPlayerActivity.adjustValue("2C1C02020541") + playerName else UnityPlayerActivity.adjustValue("2C1C0202054117091317151F")
            Registration(value, ActionType.TITLE)
        }
        else -> null
    }

    val buttonActions = createActionButtons(
        outcome = action,
        reportStateMap = reportStateMap,
        uiEventHandler = uiEventHandler,
        emitConfirmAction = emitConfirmAction
    )

    // The slot lambda's receiver and argument go to HelpLayout as its BoxWithConstraintsScope and
    // SocialPlayer. requestPriority is given a no-op lambda.
    sheetControllerSendUpdate(
        outcome = action,
        modifier = nextInitModifierLocal,
        nextItem = nextItem,
        buttonActions = buttonActions,
        emitConfirmAction = emitConfirmAction,
        showConfirmationState = showConfirmationState,
        sheetContentBlockConfirmation = { HelpLayout(this, reportStateMap, it, uiEventHandler, emitConfirmAction) },
        requestPriority = {}
    )
}

/**
 * Returns null, meaning no actions, unless the outcome is a CompletedOutcome. The player comes
 * from the outcome, while every button flag comes from the separately resolved block state.
 */
private fun createActionButtons(
    outcome: Outcome,
    reportStateMap: ReportStateMap?,
    uiEventHandler: UiEventHandler,
    emitConfirmAction: (Boolean, Any?) -> Unit
): BottomSheetActions? {
    if (outcome !is CompletedOutcome<*>) return null

    val customPlayer = outcome.data as SocialPlayer
    // This state is resolved independently of the outcome parameter, so the sheet can be completed
    // while blocking is still pending.
    val customPlayer2 = OutcomeResolver.resolve(reportStateMap, ActionSource.BLOCK)
    // True when the resolved state equals SuccessOutcome or is any ErrorOutcome, and false
    // otherwise. This value drives primaryActionInProgress, while the primary button's click sends
    // OnBlockPlayerClick with the player's id.
    val sendSuccessful = customPlayer2 == SuccessOutcome || customPlayer2 is ErrorOutcome

    // Once the block state is CompletedOutcome<*>, the primary button is marked successful and the
    // secondary link is disabled.
    return BottomSheetActions(
        primaryAction = ActionButtonData(
            label = UnityPlayerActivity.adjustValue("2C1C020205"),
            showToast = false
        ) { uiEventHandler.onUiEvent(OnBlockPlayerClick(customPlayer.id)) },
        primaryActionInProgress = sendSuccessful,
        primaryActionSuccess = customPlayer2 is CompletedOutcome<*>,
        secondaryAction = ActionLinkData(
            label = UnityPlayerActivity.adjustValue("2D1103020B0D")
        ) { emitConfirmAction(true, null) },
        secondaryActionEnabled = customPlayer2 !is CompletedOutcome<*>
    )
}
