/*
 * Suspends the caller until the tracker reports an activity that passes the predicate, and returns
 * that activity. The listener is stored in the Ref before it is added to resumeListeners. It stays
 * registered after it resumes, and the Ref keeps a handle to it.
 */
package app.jallenor

import android.app.Activity
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity
import kotlin.coroutines.suspendCoroutine
import kotlin.jvm.internal.Ref
import platform.activity.ActivityReadyListener
import platform.activity.ActivityTracker

internal suspend fun waitForActivity(
  activityFlowListener: Ref.ObjectRef<ActivityReadyListener?>,
  activityWaiter: ActivityWaiter,
  predicate: (Activity) -> Boolean
): Activity {
  // suspendCoroutine is not cancellable, so the caller stays suspended until a matching activity
  // arrives.
  return suspendCoroutine<Activity> { continuation ->
    val listener = ActivityListener(predicate, continuation)
    activityFlowListener.element = listener

    (activityWaiter.tracker as ActivityTracker).resumeListeners.add(listener)

    Log.debug(UnityPlayerActivity.adjustValue("001632360F0813231D1C310E1507170E110B261501110B13"), "waitForActivity add activity listener")
  }
}
