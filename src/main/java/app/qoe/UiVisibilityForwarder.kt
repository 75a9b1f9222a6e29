/*
 * Turns Netflix UI visibility changes into the owner hub's foreground or background notifications;
 * QoeClManager registers it only when no lifecycle monitor was sampled.
 */
package app.qoe

import com.netflix.mediaclient.ui.UiVisibilityManager

class UiVisibilityForwarder(
    private val owner: QoeClManager,
) : UiVisibilityManager.UiVisibilityListener {

    override fun onNetflixUiVisibilityChange(visible: Boolean) {
        if (visible) {
            owner.hub.notifyForeground()
        } else {
            owner.hub.notifyBackground()
        }
    }
}
