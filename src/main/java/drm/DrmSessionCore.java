package drm;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;

import com.netflix.msl.client.error.RestoreKeyFailedException;

import deviceid.DrmProvisionAgent;
import deviceid.StatusCallback;
import mediadrm.CryptoContext;
import platform.activity.ActivityTracker;

/**
 * The SDK's session with the device's DRM: it opens the DRM for the scheme of {@link DrmSessionBase#widevineUuid},
 * lets it go while the game stays in the background ({@link HeartbeatScheduler}) and opens it again when the
 * game comes back.
 */
public abstract class DrmSessionCore {
    public final DrmProvisionAgent provisionAgent;
    public final DrmCallback callback;
    public final StatusReporter reporter;
    public CryptoContext crypto;

    public DrmSessionCore(DrmProvisionAgent provisionAgent, StatusCallback callback, StatusReporter reporter,
                          ActivityTracker activityTracker) throws UnsupportedSchemeException {
        this.provisionAgent = provisionAgent;
        this.callback = callback;
        this.reporter = reporter;
        this.crypto = new CryptoContext(DrmSessionBase.widevineUuid);
        new HeartbeatScheduler(activityTracker);
    }

    /** A DRM state error passes with a new session; other failures don't. */
    public boolean isRecoverable(Throwable e) {
        return e instanceof MediaDrm.MediaDrmStateException;
    }

    public synchronized void onBackgroundTimeout() {
        if (crypto != null) {
            crypto.close();
            crypto = null;
        }
    }

    public synchronized void refreshKeys() throws RestoreKeyFailedException {
        if (crypto == null) {
            try {
                crypto = new CryptoContext(DrmSessionBase.widevineUuid);
            } catch (UnsupportedSchemeException e) {
                throw new RestoreKeyFailedException(e);
            }
        }
    }
}
