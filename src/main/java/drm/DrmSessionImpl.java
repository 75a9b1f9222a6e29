/*
 * Concrete session built by DrmManager.start; its constructor passes the same four arguments on in
 * DrmSessionBase's parameter order and adds no behavior.
 */
package drm;

import android.media.UnsupportedSchemeException;

import deviceid.DrmProvisionAgent;
import deviceid.StatusCallback;
import platform.activity.ActivityTracker;

public final class DrmSessionImpl
        extends DrmSessionBase {

    public DrmSessionImpl(ActivityTracker activityTracker, DrmProvisionAgent provisionAgent,
                          StatusReporter vectorAsReporter, StatusCallback vectorAsCallback)
            throws UnsupportedSchemeException {
        super(provisionAgent, vectorAsCallback, vectorAsReporter, activityTracker);
    }
}
