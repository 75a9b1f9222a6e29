/*
 * Keeps one composable lambda that draws MenuStatusCounts with value 2 and a bare Modifier.
 */
package com.netflix.mediaclient.ui.menu.menu2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.netflix.hawkins.consumer.tokens.Theme

object ComposableSingletonsMenuStatusCounts {
    internal val lambda_1: @Composable (Theme) -> Unit = {
        MenuStatusCounts(2, Modifier)
    }
}
