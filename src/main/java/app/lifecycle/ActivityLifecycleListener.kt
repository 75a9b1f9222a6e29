/*
 * Declares callbacks that a NetflixActivity can forward its lifecycle events to; every method has
 * an empty default, so an implementer overrides only the events it needs.
 */
package app.lifecycle

import android.os.Bundle
import com.netflix.mediaclient.ui.NetflixActivity
import org.json.JSONException

interface ActivityLifecycleListener {
    fun onCreate(activity: NetflixActivity) {}
    fun onStart() {}
    fun onResume(activity: NetflixActivity) {}
    fun onPause(activity: NetflixActivity) {}
    fun onStop() {}
    fun onDestroy(activity: NetflixActivity) {}
    fun onSaveState(activity: NetflixActivity, outState: Bundle) {}
    fun onRestoreState(activity: NetflixActivity, savedState: Bundle?) {}
    @Throws(JSONException::class)
    fun onTrackingReady(activity: NetflixActivity) {}
}
