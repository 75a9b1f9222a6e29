/*
 * Runs when the background delay posted by HeartbeatScheduler ends. If an activity has started
 * since, it clears the scheduler's flag and drops any queued copy of the pending check; otherwise
 * it calls onBackgroundTimeout on the DrmManager session, read under that class's lock.
 */
package drm;

import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

import platform.activity.ActivityTracker;

class HeartbeatTask implements Runnable {
    final HeartbeatScheduler owner;
    static String statusMessage;
    static String expiredMessage;
    static String checkMessage;
    static String logTag;

    private HeartbeatTask(HeartbeatScheduler owner) {
        this.owner = owner;
    }

    // The second parameter only selects this accessible constructor.
    public HeartbeatTask(HeartbeatScheduler owner, HeartbeatTaskAccess access) {
        this(owner);
    }

    @Override
    public void run() {
        if (Log.enabled) {
            Log.debugFormat(logTag, statusMessage, !((ActivityTracker) owner.target).hasStartedActivities());
        }

        HeartbeatScheduler scheduler = owner;
        // Checked again at run time because the state can change during the 60-second delay.
        if (((ActivityTracker) scheduler.target).hasStartedActivities()) {
            Log.debug(logTag, expiredMessage);
            scheduler.scheduled.set(false);
            Runnable pending = scheduler.pendingCheck;
            if (pending != null) {
                // Drops any further queued post; the run in progress is unaffected.
                scheduler.handler.removeCallbacks(pending);
            }
        } else {
            Log.debug(logTag, checkMessage);
            DrmSessionCore session;
            synchronized (DrmManager.class) {
                session = DrmManager.instance;
            }
            // Throws NullPointerException if DrmManager.start has not set the session.
            session.onBackgroundTimeout();
        }
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        statusMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        expiredMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        checkMessage = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        logTag = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
    }

    static {
        initStrings(false);
    }
}
