package app.social.sheet

import a0.e_2
import kotlin.jvm.functions.Function3
import q0.l_2
import x0.c_2

/**
 * Singleton composable lambda instance.
 */
object SheetContentSingletons {
    /**
     * Computed once when the object initialises, so every caller shares this single lambda
     * instance.
     */
    val bottomSheetContent: Function3<e_2, l_2, Int, Unit> = c_2.c(
        1262438319, false,
        BoxWithConstraintsContent
    ) as Function3<e_2, l_2, Int, Unit>
}
