/*
 * Keeps the resumed activity in the controller through a weak reference and ties one refresh job
 * to it. Resuming a different activity cancels the previous job, starts a delayed collector for
 * the new activity, and emits a plugin event. Pausing the tracked activity clears both the
 * reference and the job.
 */
package app.gamesmenu

import android.app.Activity
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import platform.activity.ActivityLifecycleAdapter

class LifecycleObserver(
    private val owner: GamesMenuController,
) : ActivityLifecycleAdapter() {
    override fun onActivityResumed(activity: Activity) {
        val activeActivity = owner.activityRef?.get()
        // When the already tracked activity resumes again, the running job is kept, so its delay
        // does not restart.
        if (activeActivity == activity) return

        owner.activityRef = null
        owner.refreshJob?.cancel()
        owner.refreshJob = null

        owner.activityRef = WeakReference(activity)
        owner.refreshJob = CoroutineScope(Dispatchers.Default).launch {
            DelayedCollectCoroutine(ACTIVITY_RESUME_DELAY_MS, owner, activity).run()
        }

        owner.pluginEvents.tryEmit(Unit)
    }

    override fun onActivityPaused(activity: Activity) {
        if (owner.activityRef?.get() != activity) return
        owner.activityRef = null
        owner.refreshJob?.cancel()
        owner.refreshJob = null
    }

    companion object {
        const val ACTIVITY_RESUME_DELAY_MS = 1_000L
    }
}
