/*
 * Turns Netflix UI shown and hidden callbacks into game stop and start calls on a
 * GameSessionTracker. Both callbacks first refresh the tracker's profileActivatedState from its
 * UserAgent. They use the tracker's profileActivated field to record whether the last event was a
 * show: it is set to true on show and to false on hide.
 */
package app.controller;

import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

import app.ui.UiListener;

/**
 * Reacts to the Netflix UI becoming visible or hidden.
 */
class UiVisibilityListener implements UiListener {

    final GameSessionTracker controller;

    public UiVisibilityListener(GameSessionTracker controller) {
        this.controller = controller;
    }

    @Override
    public void onNetflixUiShown() {
        GameSessionTracker controller = this.controller;
        controller.profileActivatedState = controller.userAgent.isCurrentProfileActivated();
        // Stops only when gameplay is active and the current profile is activated. Clearing
        // gameStartedFlag first lets a later hide start a session again.
        if (controller.gameplayActiveFlag.get() && controller.profileActivatedState) {
            controller.gameStartedFlag.set(false);
            controller.onGameStopped(UnityPlayerActivity.adjustValue(""));
        } else {
            Object[] objArr = new Object[1];
            objArr[0] = Boolean.valueOf(controller.profileActivated);
            Log.debugFormat(UnityPlayerActivity.adjustValue(""), "onNetflixUiVisible:: Netflix UI is already visible: %b", objArr);
        }
        // Set on every show, so the next hide knows the UI had been shown.
        controller.profileActivated = true;
    }

    @Override
    public void onNetflixUiHidden() {
        GameSessionTracker controller = this.controller;
        controller.profileActivatedState = controller.userAgent.isCurrentProfileActivated();
        Object[] objArr = new Object[4];
        objArr[0] = Boolean.valueOf(controller.profileActivated);
        objArr[1] = controller.gameStartedFlag.get();
        objArr[2] = Boolean.valueOf(controller.profileActivatedState);
        objArr[3] = Boolean.valueOf(controller.gameplayActiveFlag.get());
        Log.debugFormat("nf_gameSession_logging", UnityPlayerActivity.adjustValue(""), objArr);
        if (controller.profileActivated) {
            // getAndSet runs only after the first two checks pass, and it claims the start
            // atomically. Repeated hides therefore call onGameStarted once until a show clears the
            // flag.
            if (controller.profileActivatedState && !controller.gameplayActiveFlag.get()
                    && !controller.gameStartedFlag.getAndSet(true)) {
                controller.onGameStarted(UnityPlayerActivity.adjustValue(""));
            } else {
                Object[] objArr2 = new Object[2];
                objArr2[0] = Boolean.valueOf(controller.userAgent.isUserLoggedIn());
                objArr2[1] = Boolean.valueOf(controller.userAgent.isCurrentProfileActivated());
                Log.debugFormat("nf_gameSession_logging", UnityPlayerActivity.adjustValue(""), objArr2);
            }
        } else {
            Log.debug("nf_gameSession_logging", UnityPlayerActivity.adjustValue(""));
        }
        // Cleared on every hide, so a second hide without a show in between takes the outer else
        // branch.
        controller.profileActivated = false;
    }
}
