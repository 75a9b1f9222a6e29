/*
 * Receives start, failure-with-Status and completion notices; key requests report onError and
 * onDone.
 */
package drm;

import com.netflix.mediaclient.android.app.Status;

public interface DrmCallback {

    void onStart();
    void onError(Status status);
    void onDone();
}
