/*
 * Keeps the one DrmSessionImpl for the process in a static field guarded by the class lock. start
 * creates it once, publishes it and immediately asks it for keys; a second start throws.
 * getInstance may return null before start, while getInstanceChecked returns the session only when
 * its argument is 1. The log strings are assigned in the static initializer, before any method
 * runs.
 */
package drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

import deviceid.DrmProvisionAgent;
import deviceid.StatusCallback;
import platform.activity.ActivityTracker;

public abstract class DrmManager {
    /**
     * Written only by start and never cleared here; HeartbeatScheduler and HeartbeatTask read it
     * under this class's lock.
     */
    public static DrmSessionImpl instance;
    static String stopMessage;
    static String startTag;
    static String notReadyMessage;
    static String logTag;
    static String startMessage;
    static String alreadyStartedMessage;
    static String startingMessage;

    public static synchronized DrmSessionImpl getInstance() {
        return instance;
    }

    /**
     * The argument is compared only with the literal 1, not with any stored state.
     */
    public static synchronized DrmSessionImpl getInstanceChecked(int state) {
        if (state != 1) {
            throw new IllegalStateException(notReadyMessage);
        }

        return instance;
    }

    public static synchronized void start(ActivityTracker activityTracker, DrmProvisionAgent provisionAgent,
                                     StatusReporter reporter, StatusCallback callback)
            throws UnsupportedSchemeException {
        if (DrmManager.instance != null) {
            throw new IllegalStateException(alreadyStartedMessage);
        }

        Log.debug(logTag, startingMessage);
        // Published before requestKeys runs; if the constructor throws UnsupportedSchemeException,
        // the field stays null and start may be called again.
        DrmSessionImpl session = DrmManager.instance = new DrmSessionImpl(activityTracker, provisionAgent, reporter, callback);
        Log.debug(startTag, DrmManager.startMessage);
        // false lets a NotProvisionedException start one provisioning round.
        session.requestKeys(false);
        Log.debug(DrmManager.logTag, DrmManager.stopMessage);
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        stopMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        startTag = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        notReadyMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        logTag = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        startMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        alreadyStartedMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        startingMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
    }

    static {
        initStrings(false);
    }
}
