// Stand-in for the device's DRM plugin (android.media.MediaDrm on a device, which the host doesn't have): it is
// provisioned, opens and closes sessions, and holds no keys, so a key request of it is empty.
package mediadrm;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public class DeviceDrm {
    private final Set<String> sessions = new HashSet<>();

    public synchronized byte[] openSession() throws NotProvisionedException {
        byte[] sessionId = new byte[8];
        new SecureRandom().nextBytes(sessionId);
        sessions.add(new String(sessionId, java.nio.charset.StandardCharsets.ISO_8859_1));
        return sessionId;
    }

    public synchronized void closeSession(byte[] sessionId) {
        sessions.remove(new String(sessionId, java.nio.charset.StandardCharsets.ISO_8859_1));
    }

    public MediaDrm.KeyRequest getKeyRequest(byte[] sessionId, byte[] init, String mimeType, int keyType,
                                             HashMap<String, String> optionalParameters) throws NotProvisionedException {
        return null;
    }

    public void provideProvisionResponse(byte[] response) throws DeniedByServerException {
    }
}
