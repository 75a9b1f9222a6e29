/*
 * Watches activity resume and pause events for the host. A resumed activity that differs from the
 * tracked one gets a fetch scheduled. Pausing the tracked activity clears the reference, cancels
 * the job, and starts ReadSlotOperation.
 */
package app.achievements2

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ActivityLifecycleAdapter

class ActivityLifecycleTracker(
    private val owner: AchievementFetchHost
) : ActivityLifecycleAdapter() {

    override fun onActivityResumed(activity: Activity) {
        val currentActivity = owner.activityRef?.get()
        if (currentActivity == activity) {
            return
        }
        owner.scheduleFetch(activity, 500L)
    }

    override fun onActivityPaused(activity: Activity) {
        val activityRef = owner.activityRef ?: return
        val currentActivity = activityRef.get() ?: return
        // Pauses of any other activity are ignored.
        if (currentActivity != activity) { return }

        owner.activityRef = null
        owner.job?.cancel()
        owner.job = null
        // Runs ReadSlotOperation(owner) in a new coroutine on the main dispatcher after the job is
        // dropped.
        CoroutineScope(Dispatchers.Main).launch { ReadSlotOperation(owner) }
    }
}
