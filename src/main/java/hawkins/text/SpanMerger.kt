/*
 * Combines a parent and a child accessibility action field by field, as a function object usable
 * wherever a two-argument merge is expected.
 */
package hawkins.text

import androidx.compose.ui.semantics.AccessibilityAction

object SpanMerger : (AccessibilityAction<Function<Boolean>>?, AccessibilityAction<Function<Boolean>>) -> AccessibilityAction<Function<Boolean>> {
    fun merge(
        parent: AccessibilityAction<Function<Boolean>>?,
        childValue: AccessibilityAction<Function<Boolean>>,
    ): AccessibilityAction<Function<Boolean>> {
        // Each field falls back separately, so a parent with a null label still takes the child's
        // label.
        val copy = parent?.label ?: childValue.label
        val boldOverride = parent?.action ?: childValue.action
        return AccessibilityAction(copy, boldOverride)
    }

    override fun invoke(
        parent: AccessibilityAction<Function<Boolean>>?,
        childValue: AccessibilityAction<Function<Boolean>>,
    ): AccessibilityAction<Function<Boolean>> = merge(parent, childValue)
}
