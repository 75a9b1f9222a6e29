/*
 * Builds a sheet for reporting a player. ReportPlayerContent waits for the player-load outcome and
 * keeps the latest ReportPlayerData and a validation message in remembered state. It passes a
 * title, the button actions and a success lambda to socialPlayerLoading. HandleSuccess keeps two
 * checkbox flags and free text in saveable state and pushes a new ReportPlayerData upward whenever
 * one of them changes. The Report button reads that data through a provider lambda, so
 * submitReport either shows a validation message or sends OnReportPlayerConfirmedClick; once the
 * REPORT outcome completes, the sheet dismisses itself.
 */
package app.cards

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.netflix.hawkins.consumer.tokens.Token
import com.netflix.mediaclient.ui.common.compose.UiEventHandler
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import hawkins.text.renderColoredText as renderColoredInternal
import app.buttons.PrimaryButton
import app.buttons.SecondaryButton
import ui.checkbox.HawkinsCheckboxText as CheckboxText
import ui.checkbox.Checkbox as HawkinsCheckbox
import app.controls.ActionIcon
import app.controls.DefaultSupportingText
import app.controls.EmptySupportingText
import app.controls.InputField
import app.core.model.ActionType
import app.core.model.Registration
import androidx.compose.material3.HorizontalDivider as HawkinsDivider
import fonts.ColorTokens.resolveColorInComposition
import app.model2.ReportPlayerData
import app.model2.SocialPlayer
import app.outcome.CompletedOutcome
import app.outcome.EmptyOutcome
import app.outcome.ErrorOutcome
import app.outcome.IdleOutcome
import app.outcome.Outcome
import app.outcome.actionOutcome
import app.social.actions.OnReportPlayerConfirmedClick
import playerdb.ActionSource
import app.loading.ReportStateMap
import app.tokens.TextColorStyle

/**
 * Runs from the text field's Done key, so Done only drops keyboard focus and never submits.
 */
fun clearFocusOnAction(focusManager: FocusManager, keyboardActions: KeyboardActionScope) {
    focusManager.clearFocus()
}

/**
 * The Cancel path passes true with no player id, while the completed-report path in HandleSuccess
 * passes false with the id.
 */
fun clearFocusAndDismiss(focusManager: FocusManager, onDismissClicked: (Boolean, String?) -> Unit) {
    focusManager.clearFocus()
    onDismissClicked(true, null)
}

fun submitReport(
    reportPlayerDataProvider: () -> ReportPlayerData?,
    validationUpdate: (ActionIcon) -> Unit,
    focusManager: FocusManager,
    uiEventHandler: UiEventHandler
) {
    // Reads the data at click time, so it sees whatever HandleSuccess last pushed; a null value
    // (nothing pushed yet) makes the click do nothing.
    val reportPlayerData = reportPlayerDataProvider()
    if (reportPlayerData != null) {
        // isBlank treats whitespace as empty, so text such as "  " shows the message instead of
        // submitting; ticked checkboxes alone never allow a submit.
        if (reportPlayerData.additionalInfo.isBlank()) {
            validationUpdate(DefaultSupportingText("Tell us more about what happened."))
        } else {
            // Focus is cleared only on a real submit, so a failed validation leaves the keyboard
            // open.
            focusManager.clearFocus()
            uiEventHandler.onUiEvent(OnReportPlayerConfirmedClick(reportPlayerData))
        }
    }
}

/**
 * The new value is read in ReportPlayerContent and passed down to HandleSuccess as its validation
 * argument.
 */
fun setValidation(validation: MutableState<ActionIcon>, it: ActionIcon) {
    validation.value = it
}

fun setAdditionalInfo(additionalInfo: MutableState<String>, it: String) {
    additionalInfo.value = it
}

fun setOptionIgh(optionIGH: MutableState<Boolean>, z: Boolean) {
    optionIGH.value = z
}

/**
 * Starts unchecked; it is created inside rememberSaveable, so the flag survives recreation.
 */
fun createOptionIghState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

/**
 * Reading .value at call time, instead of capturing it during composition, keeps the provider
 * current.
 */
fun getReportPlayerData(reportPlayerData: MutableState<ReportPlayerData?>): ReportPlayerData? {
    return reportPlayerData.value
}

@Composable
fun createReportButtonState(
    result: Outcome,
    reportStateMap: ReportStateMap?,
    uiEventHandler: UiEventHandler,
    reportPlayerDataProvider: () -> ReportPlayerData?,
    validationUpdate: (ActionIcon) -> Unit,
    onDismissClicked: (Boolean, String?) -> Unit
): BottomSheetActions? {
    // Loading and error outcomes get no buttons; they appear only after the player has loaded.
    if (result !is CompletedOutcome<*>) {
        return null
    }
    val reportActionOutcome = actionOutcome(reportStateMap, ActionSource.REPORT)
    // Idle or error enables Report, so a failed report can be retried; any other outcome,
    // including completed, disables it.
    val isButtonEnabled = reportActionOutcome == IdleOutcome || reportActionOutcome is ErrorOutcome
    val focusManager: FocusManager = LocalFocusManager.current
    // True only after the report completed; it turns on the primary loading flag and disables
    // Cancel while HandleSuccess dismisses the sheet.
    val isButtonVisible = reportActionOutcome is CompletedOutcome<*>
    return BottomSheetActions(
        PrimaryButton("Report", false) {
            submitReport(reportPlayerDataProvider, validationUpdate, focusManager, uiEventHandler)
        },
        isPrimaryEnabled = isButtonEnabled,
        isPrimaryLoading = isButtonVisible,
        secondaryButton = SecondaryButton("Cancel") {
            clearFocusAndDismiss(focusManager, onDismissClicked)
        },
        isSecondaryEnabled = isButtonVisible.not()
    )
}

@Composable
fun ReportPlayerContent(
    socialPlayerLoadingResult: Outcome,
    reportStateMap: ReportStateMap?,
    uiEventHandler: UiEventHandler,
    modifier: Modifier = Modifier,
    isEnabled: Boolean = true,
    onDismissClicked: (Boolean, String?) -> Unit
) {
    // An empty outcome renders nothing, not even a loading placeholder.
    if (socialPlayerLoadingResult == EmptyOutcome) {
        return
    }
    // Holds the record pushed by HandleSuccess; it stays null until that composable's first effect
    // runs.
    val reportPlayerDataState = remember { mutableStateOf<ReportPlayerData?>(null) }
    // Starts as empty supporting text; only submitReport replaces it.
    val validationState = remember { mutableStateOf<ActionIcon>(EmptySupportingText("")) }
    val titleSpec: Registration? = if (socialPlayerLoadingResult is CompletedOutcome<*>) {
        // Assumes completed data is a SocialPlayer; a null name gives "Report player", otherwise
        // the title is "Report " followed by the name.
        val name = (socialPlayerLoadingResult.data as SocialPlayer).name
        val title: String = if (name == null) "Report player" else "Report " + name
        Registration(title, ActionType.DEFAULT)
    } else {
        null
    }
    // Remembered so the same lambda instances persist across recompositions while still reading
    // state at call time.
    val reportPlayerDataProvider = remember<() -> ReportPlayerData?> { { getReportPlayerData(reportPlayerDataState) } }
    val validationUpdate = remember<(ActionIcon) -> Unit> { { setValidation(validationState, it) } }
    socialPlayerLoading(
        socialPlayerLoadingResult,
        modifier,
        titleSpec,
        createReportButtonState(socialPlayerLoadingResult, reportStateMap, uiEventHandler, reportPlayerDataProvider, validationUpdate, onDismissClicked),
        onDismissClicked,
        isEnabled,
        { socialPlayer: SocialPlayer ->
            HandleSuccess(socialPlayer.id, uiEventHandler, validationState.value, reportStateMap, onDismissClicked) {
                // Stores each record from HandleSuccess for the Report button to read.
                reportPlayerDataState.value = it
            }
        },
        loadingPlaceholder = SocialComposables.loadingPlaceholderLambda
    )
}

@Composable
fun BoxWithConstraintsScope.HandleSuccess(
    playerId: String,
    uiEventHandler: UiEventHandler,
    validation: ActionIcon,
    reportStateMap: ReportStateMap?,
    onDismissClicked: (Boolean, String?) -> Unit,
    reportPlayerDataCallback: (ReportPlayerData) -> Unit
) {
    // When true, each control below is capped at 318.dp wide.
    val overWidthThreshold = overWidthThreshold()
    // Saveable state keeps the selections across configuration changes.
    val optionIGH = rememberSaveable { createOptionIghState() }
    val optionIH = rememberSaveable { createOptionIhState() }
    val additionalInfo = rememberSaveable { createAdditionalInfoState() }
    val optionIghChecked = optionIGH.value
    val optionIhChecked = optionIH.value
    val additionalInfoValue = additionalInfo.value
    // Hands the current selection back to the caller whenever it changes
    LaunchedEffect(optionIghChecked, optionIhChecked, additionalInfoValue) {
        // The keys restart this effect on any change, and the first composition also pushes a
        // record (both false, ""), so the provider is non-null from then on.
        reportPlayerDataCallback(ReportPlayerData(playerId, optionIGH.value, optionIH.value, additionalInfo.value))
    }
    // Keyed on Unit, the dismiss fires once while this branch stays composed after the report
    // completes.
    if (actionOutcome(reportStateMap, ActionSource.REPORT) is CompletedOutcome<*>) {
        LaunchedEffect(Unit) {
            onDismissClicked(false, playerId)
        }
    }
    val focusManager = LocalFocusManager.current
    Column(
        // Tapping outside the text field drops the keyboard focus
        modifier = Modifier.fillMaxWidth().pointerInput(Unit) {
            // Tapping anywhere in the column, outside the text field, clears focus and drops the
            // keyboard.
            detectTapGestures(onTap = { focusManager.clearFocus() })
        },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        renderColoredInternal(
            "Reporting helps keep Netflix safe.",
            Modifier.fillMaxWidth(),
            Token.Color.ForegroundSubtle,
            style = TextColorStyle.BodyMedium,
            textAlign = TextAlign.Center
        )
        Spacer(modifier = Modifier.height(12.dp))
        HawkinsCheckbox(
            optionIGH.value,
            CheckboxText("Inappropriate game handle", null),
            { setOptionIgh(optionIGH, it) },
            Modifier.then(if (overWidthThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth()
        )
        HawkinsDivider(
            Modifier.then(if (overWidthThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth(),
            color = resolveColorInComposition(Token.Color.DividerBorderLow)
        )
        HawkinsCheckbox(
            optionIH.value,
            CheckboxText("Inappropriate behavior", null),
            { setOptionIh(optionIH, it) },
            Modifier.then(if (overWidthThreshold) Modifier.widthIn(max = 318.dp) else Modifier).fillMaxWidth()
        )
        // Typing changes only the text, so a shown validation message stays until submitReport
        // sets it again.
        InputField(
            "Tell us more about what happened.",
            additionalInfo.value,
            { setAdditionalInfo(additionalInfo, it) },
            Modifier.padding(vertical = 14.dp).fillMaxWidth(),
            validation = validation,
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrect = true,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = { clearFocusOnAction(focusManager, this) })
        )
        renderColoredInternal(
            "They won’t be notified that you reported them.",
            Modifier.fillMaxWidth(),
            Token.Color.ForegroundSubtle,
            style = TextColorStyle.Caption,
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun LoadingIndicator() {
    // Fixed 180.dp height reserves space while the player loads.
    Box(modifier = Modifier.fillMaxWidth().height(180.dp), content = SocialComposables.loadingBoxContent)
}

fun setOptionIh(optionIH: MutableState<Boolean>, z: Boolean) {
    optionIH.value = z
}

/**
 * Unchecked default, created inside rememberSaveable the same way as the other flag.
 */
fun createOptionIhState(): MutableState<Boolean> {
    return mutableStateOf(false)
}

/**
 * Empty text means a submit attempt shows the validation message until something non-blank is
 * typed.
 */
fun createAdditionalInfoState(): MutableState<String> {
    return mutableStateOf("")
}
