/*
 * Callback that ActivityTracker calls with the activity after each resume.
 */
package platform.activity;

import android.app.Activity;

import androidx.annotation.NonNull;

public interface ActivityReadyListener {
    void onActivityReady(@NonNull Activity activity);
}
