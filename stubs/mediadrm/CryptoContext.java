// Stand-in for the SDK's handle on the device's DRM for one scheme (an android.media.MediaDrm on a device): the
// plugin it opens is the stand-in DeviceDrm, which is provisioned already, so it has no provisioning request
// to make and no keys to restore.
package mediadrm;

import android.media.UnsupportedSchemeException;

import java.util.HashMap;
import java.util.UUID;

import app.crypto.Credentials;
import app.crypto.Session2;

public class CryptoContext implements Session2 {
    public final DeviceDrm mediaDrm = new DeviceDrm();

    public CryptoContext(UUID scheme) throws UnsupportedSchemeException {
    }

    public void release(byte[] sessionId) {
        mediaDrm.closeSession(sessionId);
    }

    public void restoreKeys(byte[] sessionId, byte[] keySetId, HashMap parameters) {
    }

    public Credentials getCredentials() {
        throw new IllegalStateException("the device is provisioned");
    }

    @Override
    public void close() {
    }
}
