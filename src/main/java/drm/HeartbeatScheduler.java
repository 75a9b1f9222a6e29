/*
 * Tracks foreground and background through ActivityTracker and, after 60 seconds in the
 * background, runs a HeartbeatTask on the main thread that tells the DrmManager session its
 * background timeout elapsed. Each background event reposts the timer; a foreground event cancels
 * it, clears the flag and refreshes keys on the session. The handler, scheduled flag and
 * pendingCheck are shared with HeartbeatTask, which clears them itself if activities have started
 * again. DrmManager.instance must be set before a foreground event or a task runs, since both
 * dereference it.
 */
package drm;

import android.os.Handler;
import android.os.Looper;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.ZenvaDexRepository;
import com.netflix.msl.client.error.RestoreKeyFailedException;
import com.unity3d.player.UnityPlayerActivity;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import platform.activity.ActivityTracker;
import platform.activity.ForegroundListenerBase;
import platform.activity.GameEvent;

public final class HeartbeatScheduler
        extends ForegroundListenerBase {
    public final ArrayList listeners = new ArrayList();
    public SessionState state = SessionState.UNKNOWN;
    /**
     * Bound to the main looper, so HeartbeatTask.run executes on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Also the lock onBackground holds; true while a check posted by onBackground is pending.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);
    public Runnable pendingCheck;
    public final GameEvent target;
    static String intervalLog;
    static String scheduleLog;
    static String startLog;
    static String ctorLog;
    static String logTag;
    static String stopLog;
    static String cancelLog;

    public HeartbeatScheduler(ActivityTracker tracker) {
        ZenvaDexRepository.requireNonNull(tracker, ctorLog);
        target = tracker;
        // Registered before scheduleCheck, so background and foreground events from here on reach
        // this object.
        tracker.addForegroundListener(this);
        scheduleCheck();
    }

    @Override
    public final void onBackground(GameEvent event) {
        Log.debug(logTag, startLog);
        AtomicBoolean atomicBoolean = scheduled;
        synchronized (atomicBoolean) {
            // Created once and reused, so removeCallbacks below finds the same Runnable that was
            // posted earlier.
            if (pendingCheck == null) {
                pendingCheck = new HeartbeatTask(this, null);
            }
            // A check already pending is removed and reposted, so the 60 seconds count from the
            // latest background event.
            if (atomicBoolean.get()) {
                Log.warn(logTag, cancelLog);
                handler.removeCallbacks(pendingCheck);
            } else {
                atomicBoolean.set(true);
            }
            if (Log.enabled) {
                Log.debugFormat(logTag, intervalLog, 60);
            }
            handler.postDelayed(pendingCheck, 60000L);
            return;
        }
    }

    @Override
    public final void onForeground(GameEvent event) {
        Log.debug(logTag, stopLog);
        scheduled.set(false);
        Runnable pending = pendingCheck;
        if (pending != null) {
            handler.removeCallbacks(pending);
        }

        try {
            // Keeps the checked exception reachable for the catch below.
            if (false) {
                throw (RestoreKeyFailedException) null;
            }
            DrmSessionCore sess;
            synchronized(DrmManager.class) {
                sess = DrmManager.instance;
            }
            // A RestoreKeyFailedException from this refresh is swallowed below, with no retry.
            sess.refreshKeys();
        } catch (RestoreKeyFailedException e) {
        }
    }

    /**
     * Posts a first check only when no activity has started; unlike onBackground it neither sets
     * scheduled nor removes an earlier post.
     */
    public final void scheduleCheck() {
        if (((ActivityTracker) target).hasStartedActivities()) {
            return;
        } else {
            if (Log.enabled) {
                Log.debugFormat(logTag, scheduleLog, 60);
            }
            // Replaces pendingCheck, so a later onBackground reuses this task.
            HeartbeatTask task = (HeartbeatTask) (pendingCheck = new HeartbeatTask(this, null));
            handler.postDelayed(task, 60000L);
            return;
        }
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        intervalLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        scheduleLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        startLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        ctorLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        logTag = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        stopLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
        cancelLog = FriendshipInvitation.decode(UnityPlayerActivity.adjustValue(""));
    }

    static {
        initStrings(false);
    }
}
