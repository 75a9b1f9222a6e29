/*
 * Connects ActivityTracker callbacks to a suspended coroutine. Each ready activity is logged and
 * tested with the predicate, and a match resumes the continuation with that activity. Activities
 * that do not match are ignored, so the coroutine stays suspended.
 */
package app.jallenor

import android.app.Activity
import com.netflix.mediaclient.Log
import kotlin.coroutines.Continuation
import platform.activity.ActivityReadyListener

internal class ActivityListener(
  private val predicate: Function1<Activity, Boolean>,
  private val continuation: Continuation<Activity>
) : ActivityReadyListener {
  override fun onActivityReady(activity: Activity) {
    Log.debug("nf_WaitForActivityHelper", "waitForActivity notified with ${activity.componentName}")
    if (this.predicate.invoke(activity)) {
      Log.debug("nf_WaitForActivityHelper", "waitForActivity returned ${activity.componentName}")
      val result = Result.success(activity)
      this.continuation.resumeWith(result)
    }
  }
}
