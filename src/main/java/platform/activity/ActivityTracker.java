/*
 * Follows Android activity lifecycle callbacks to learn when the app as a whole gains or loses its
 * started activities, and when SDK screens appear or vanish. The started and stopped callbacks
 * share startedActivityHashes, a set of activity hash codes whose emptiness marks the background.
 * They also share startedCount, which counts started SdkBaseActivity instances. Foreground
 * listeners hear the empty-to-non-empty and non-empty-to-empty changes of that set, UI listeners
 * hear the first SDK start and the last SDK stop, and resume listeners get the current activity on
 * every resume.
 */
package platform.activity;

import android.app.Activity;

import app.ui.UiListener;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.ui.NetflixActivityStateManager;
import com.netflix.mediaclient.ui.SdkBaseActivity;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.unity3d.player.UnityPlayerActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class ActivityTracker extends ActivityLifecycleAdapter implements GameEvent {
    static String backgroundMessage;
    static String countMessage;
    static String duplicateStartMessage;
    static String firstStartMessage;
    static String foregroundMessage;
    static String hiddenMessage;
    static String initMessage;
    static String listenerMessage;
    static String logTag;
    static String nestedStartMessage;
    static String nestedStopMessage;
    static String pausedPrefix;
    static String resumedMessage;
    static String resumedPrefix;
    static String startedCountPrefix;
    static String startedMessage;
    static String stopBackgroundMessage;
    static String stoppedCountPrefix;
    static String stoppedMessage;
    static String warningMessage;
    /**
     * Starts at 1 and is raised on resume and lowered on pause, so with balanced calls it is one
     * above the number of resumed activities, e.g. 2 while one activity is resumed.
     */
    public final AtomicInteger activeCount = new AtomicInteger(1);
    /**
     * Holds activity.hashCode() values, so a repeated start of the same instance is detected and
     * ignored.
     */
    public final HashSet<Integer> startedActivityHashes = new HashSet<>();
    /**
     * Counts started SdkBaseActivity instances; the move from 0 to 1 fires onNetflixUiShown.
     */
    public final AtomicInteger startedCount = new AtomicInteger();
    /**
     * Adds go through addForegroundListener, which skips duplicates; iteration locks the list as
     * Collections.synchronizedList requires.
     */
    public final List<ForegroundListener> foregroundListeners = Collections.synchronizedList(new ArrayList());
    public final Set<ActivityReadyListener> resumeListeners = Collections.synchronizedSet(new HashSet());
    public final List<UiListener> uiListeners = Collections.synchronizedList(new ArrayList());
    /**
     * Weak, so the tracker does not keep an activity alive; null until the first resume.
     */
    public WeakReference<Activity> currentActivity;

    static {
        // Fills the log strings before any instance logs with them.
        initStrings(false);
    }

    /**
     * The context is only told to initialize; it is not kept.
     */
    public ActivityTracker(PlatformClientContext platformClientContext) {
        Log.debug(logTag, initMessage);
        platformClientContext.ensureInitialized();
    }

    // Decodes the log strings used by this class.
    public static void initStrings(boolean reload) {
        // With reload true the method recurses with false and then assigns every field again, so
        // both paths leave the same values.
        if (reload) {
            initStrings(false);
        }
        // Each string passes through adjustValue and then StatusResult.decode, so loading this
        // class also triggers decode's key table build.
        foregroundMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        nestedStartMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        hiddenMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        stoppedMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        backgroundMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        startedCountPrefix = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        stoppedCountPrefix = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        nestedStopMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        startedMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        resumedMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        firstStartMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        logTag = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        initMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        duplicateStartMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        resumedPrefix = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        pausedPrefix = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        listenerMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        countMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        stopBackgroundMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
        warningMessage = StatusResult.decode(UnityPlayerActivity.adjustValue(""));
    }

    /**
     * Null before any resume or once the activity has been garbage collected.
     */
    public final Activity getCurrentActivity() {
        WeakReference<Activity> weakReference = this.currentActivity;
        if (weakReference != null) {
            return weakReference.get();
        }
        return null;
    }

    public final void addForegroundListener(ForegroundListener foregroundListener) {
        if (!this.foregroundListeners.contains(foregroundListener)) {
            this.foregroundListeners.add(foregroundListener);
        }
    }

    public final void addUiListener(UiListener uiListener) {
        if (!this.uiListeners.contains(uiListener)) {
            this.uiListeners.add(uiListener);
        }
    }

    /**
     * True while at least one started activity is recorded; the result is also logged.
     */
    public final boolean hasStartedActivities() {
        boolean hasStarted = this.startedActivityHashes.size() > 0;
        Log.debugFormat(logTag, countMessage, Boolean.valueOf(hasStarted));
        return hasStarted;
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // currentActivity is left alone, so a paused activity stays current until the next resume
        // or collection.
        Log.info(logTag, pausedPrefix + activity.getClass().getCanonicalName());
        this.activeCount.decrementAndGet();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        super.onActivityResumed(activity);
        this.activeCount.incrementAndGet();
        // Set before the listeners run so each of them receives this activity.
        this.currentActivity = new WeakReference<>(activity);
        Log.debug(logTag, resumedMessage);
        // Iteration holds the set's lock as Collections.synchronizedSet requires; every listener
        // is told on every resume, not only the first.
        synchronized (this.resumeListeners) {
            for (ActivityReadyListener activityReadyListener : this.resumeListeners) {
                // Read again per listener; if the activity was collected, that listener is
                // skipped.
                Activity currentActivity = getCurrentActivity();
                if (currentActivity != null) {
                    activityReadyListener.onActivityReady(currentActivity);
                }
            }
        }
        Log.info(logTag, resumedPrefix + activity.getClass().getCanonicalName());
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Log.infoFormat(logTag, startedMessage, activity.getClass().getCanonicalName());
        // A repeated start returns before any counter, set or listener changes.
        if (this.startedActivityHashes.contains(Integer.valueOf(activity.hashCode()))) {
            Log.infoFormat(logTag, duplicateStartMessage, activity.getClass().getCanonicalName());
            return;
        }
        boolean isSdkActivity = activity instanceof SdkBaseActivity;
        if (isSdkActivity) {
            Log.debug(logTag, startedCountPrefix + this.startedCount.get());
            // Read before the increment: with a count of 0 this is false and onNetflixUiShown
            // fires, leaving 1; a second SDK start sees 1 and only logs.
            boolean wasShown = this.startedCount.get() > 0;
            this.startedCount.incrementAndGet();
            if (!wasShown) {
                Log.debug(logTag, firstStartMessage);
                Iterator<UiListener> it = this.uiListeners.iterator();
                while (it.hasNext()) {
                    it.next().onNetflixUiShown();
                }
            } else {
                Log.debug(logTag, nestedStartMessage);
            }
        }
        // Taken before the add, so it is true only when this start ends an empty set.
        boolean wasInBackground = !(this.startedActivityHashes.size() > 0);
        int hashCode = activity.hashCode();
        this.startedActivityHashes.add(Integer.valueOf(hashCode));
        if (wasInBackground) {
            Log.debug(logTag, foregroundMessage);
            // Right after the add the set is non-empty, so this holds here and also logs the
            // count.
            if (hasStartedActivities()) {
                synchronized (this.foregroundListeners) {
                    for (ForegroundListener foregroundListener : this.foregroundListeners) {
                        foregroundListener.onForeground(this);
                    }
                }
            }
        } else {
            Log.debug(logTag, nestedStopMessage);
        }
        // Reached by every non-repeated start, SDK or not.
        NetflixActivityStateManager.INSTANCE.onAnyActivityStart(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        Log.infoFormat(logTag, stoppedMessage, activity.getClass().getCanonicalName());
        // Example: with two SDK activities started, the first stop takes 2 to 1 and warns, and the
        // second takes 1 to 0 and fires onNetflixUiHidden; a stop without a matching start also
        // lands in the hidden branch, since any count of 0 or less goes there.
        if (activity instanceof SdkBaseActivity) {
            Log.debug(logTag, stoppedCountPrefix + this.startedCount.get());
            this.startedCount.decrementAndGet();
            if (this.startedCount.get() > 0) {
                Log.warn(logTag, warningMessage);
            } else {
                Log.debug(logTag, hiddenMessage);
                Iterator<UiListener> it = this.uiListeners.iterator();
                while (it.hasNext()) {
                    it.next().onNetflixUiHidden();
                }
            }
        }
        // Taken before removal; removing a hash not in the set changes nothing.
        boolean wasInForeground = this.startedActivityHashes.size() > 0;
        int hashCode = activity.hashCode();
        this.startedActivityHashes.remove(Integer.valueOf(hashCode));
        if (wasInForeground) {
            Log.debug(logTag, backgroundMessage);
            // Background is announced only when this stop empties the set; if others remain, the
            // method just returns.
            if (!hasStartedActivities()) {
                synchronized (this.foregroundListeners) {
                    for (ForegroundListener foregroundListener : this.foregroundListeners) {
                        Log.debugFormat(logTag, listenerMessage, foregroundListener.getClass().getSimpleName());
                        foregroundListener.onBackground(this);
                    }
                }
                return;
            }
            return;
        }
        // Reached when the set was already empty before this stop.
        Log.debug(logTag, stopBackgroundMessage);
    }
}
