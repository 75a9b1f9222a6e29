/*
 * Gathers default sheet slots in one place: the header is an inline empty lambda, while the body,
 * footer and item reuse the no-op slots from other objects, so every slot here draws nothing.
 * @JvmField exposes each one to Java callers as a plain static field.
 */
package app.cards

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import app.model2.SocialPlayer

/**
 * Singleton sheet composable holders
 */
object SheetComposables {
    @JvmField
    val sheetHeader: @Composable BoxWithConstraintsScope.() -> Unit = {
    }

    @JvmField
    val sheetBody: @Composable BoxWithConstraintsScope.() -> Unit = EmptySheetSlot.instance

    @JvmField
    val sheetFooter: @Composable BoxWithConstraintsScope.() -> Unit = EmptySheetSlotAlt.instance

    @JvmField
    val sheetItem: @Composable BoxWithConstraintsScope.(SocialPlayer) -> Unit = NoopSheetItem.instance

    fun getSheetHeaderHolder(): @Composable BoxWithConstraintsScope.() -> Unit = sheetHeader
    fun getSheetBody(): @Composable BoxWithConstraintsScope.() -> Unit = sheetBody
    fun getSheetFooter(): @Composable BoxWithConstraintsScope.() -> Unit = sheetFooter
}
