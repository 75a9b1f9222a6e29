package app.navigation

import android.content.Context
import com.netflix.mediaclient.ui.NetflixActivity
import com.netflix.nfgsdk.internal.qoe.api.navigation.RenderCompletionReason

/**
 * Ends the render navigation-level session only when this context is a NetflixActivity; otherwise
 * it does nothing.
 */
fun Context.endRenderNavigationLevel(reason: RenderCompletionReason) {
    (this as? NetflixActivity)?.endRenderNavigationLevelSession(reason)
}
