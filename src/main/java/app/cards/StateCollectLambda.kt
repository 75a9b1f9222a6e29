package app.cards

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import app.model2.ReportPlayerData

/**
 * Builds the effect body that reads the current form state and passes it on as report data.
 */
internal fun submitReportEffect(
    onReport: (ReportPlayerData) -> Unit,
    text: String,
    firstChecked: State<Boolean>,
    secondChecked: State<Boolean>,
    comment: State<String>
): suspend CoroutineScope.() -> Unit = {
    val first = firstChecked.value
    val second = secondChecked.value
    val commentText = comment.value
    onReport(ReportPlayerData(text, first, second, commentText))
}
