/*
 * Supplies the composable body for the suggest handle tooltip: a HawkinsTooltip showing the
 * suggestion text with a bottom-centered notch.
 */
package com.netflix.mediaclient.ui.identity

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource


import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltip
import com.netflix.mediaclient.ui.widget.tooltip.HawkinsTooltipNotchPlacement
import com.netflix.mediaclient.ui.widget.tooltip.TooltipDismissListener
import com.netflix.nfgsdk.R
import androidx.compose.foundation.layout.BoxScope

object IdentityFragmentComposables {
    /**
     * Content displayed for the active "suggest handle" tooltip.
     */
    @JvmStatic
    val tooltipContent: @Composable (scope: BoxScope, onDismiss: TooltipDismissListener) -> Unit =
        { _: BoxScope, _: TooltipDismissListener ->
            HawkinsTooltip(
                text = stringResource(id = R.string.suggest_handle_tooltip),
                notchPlacement = HawkinsTooltipNotchPlacement.BottomCenter
            )
        }
}
