/*
 * Watches taps inside a pointer-input block, suspending for as long as that block keeps running.
 */
package app.cards

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun collectSheetState(scope: PointerInputScope, focusManager: FocusManager) {
    // A tap anywhere clears the current focus
    scope.detectTapGestures(onTap = { focusManager.clearFocus() })
}
