package app.social.sheet

import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.material3.SheetValue
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.outcome.SocialPlayerLoadingResult
import app.outcome.noActionLoading
import playerdb.ActionSource
import kotlinx.collections.immutable.ImmutableMap as ReportStateMap
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height

/**
 * Hides the bottom sheet in [coroutineScope] and runs [then] once that job has completed.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun SheetState.hideSheetThen(
    coroutineScope: CoroutineScope,
    then: () -> Unit
) {
    // Because then runs in invokeOnCompletion, it also runs when the job is cancelled or fails. It
    // runs synchronously on whichever thread completes the job.
    coroutineScope.launch {
        this@hideSheetThen.hide()
    }.invokeOnCompletion {
        then()
    }
}

/**
 * Create a bottom sheet state
 * @param actionLoadingStatesState A Compose state of the ReportStateMap of the actions and
 * their loading results
 * @return The [SheetState] for the bottom sheet, whose hiding is confirmed by the action
 * loading states
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun rememberBottomSheetState(
    actionLoadingStatesState: State<ReportStateMap<ActionSource, SocialPlayerLoadingResult>?>
): SheetState {
    // With skipPartiallyExpanded set to true, the sheet is only ever expanded or hidden.
    return rememberModalBottomSheetState(
        skipPartiallyExpanded = true,
        // Hiding the sheet has to be confirmed by the action loading states.
        confirmValueChange = remember(actionLoadingStatesState) {
            // The lambda is keyed on the State object, not its value. It reads the latest map each
            // time it is called and is rebuilt only for a new State instance.
            fun(it: SheetValue) = it.shouldConfirmHide(actionLoadingStatesState)
        }
    )
}

/**
 * Loading indicator whose height depends on the width threshold
 */
@Composable
fun BoxWithConstraintsScope.HandleLoading() {
    // The box is 120.dp tall over the width threshold and 180.dp tall otherwise.
    val overWidthThreshold = overWidthThreshold()
    BoxWithConstraints(
        modifier = Modifier.fillMaxWidth().height((if (overWidthThreshold) 120 else 180).dp)
    ) {
        BoxWithConstraintsContent.renderContent(this)
    }
}

/**
 * Only a move to Hidden is gated. It is allowed while no action in the map is loading and refused
 * otherwise. Every other target value is allowed.
 */
@OptIn(ExperimentalMaterial3Api::class)
private fun SheetValue.shouldConfirmHide(
    actionLoadingStatesState: State<ReportStateMap<ActionSource, SocialPlayerLoadingResult>?>,
): Boolean = when (this) {
    SheetValue.Hidden -> {
        if (actionLoadingStatesState.value.noActionLoading()) {
            // Continue
            true
        } else {
            // Deny / Wait
            false
        }
    }

    else -> true
}
