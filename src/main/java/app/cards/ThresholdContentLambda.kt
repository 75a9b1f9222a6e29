package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.netflix.mediaclient.ui.common.compose.overWidthThreshold

/**
 * Both branches receive the same expanded flag, so switching layouts keeps the expanded state.
 */
internal class ThresholdContentLambda(val content: BottomSheetActions, val expanded: Boolean) {

    @Composable
    fun renderContent(boxScope: BoxWithConstraintsScope) {
        // Wide layouts get the action row, narrow ones the config section.
        if (overWidthThreshold(boxScope)) {
            ActionRow(content, expanded)
        } else {
            ConfigSection(content, expanded)
        }
    }
}
