package app.errors;

import com.unity3d.player.UnityPlayerActivity;

/** Resolves an error message; like UnityPlayerActivity.adjustValue, it hands the hidden text on as it is. */
public interface EventListener {
    static String resolve(String message) {
        return UnityPlayerActivity.adjustValue(message);
    }
}
