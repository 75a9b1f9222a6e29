// Stand-in for the device's DRM as the SDK reads it (the Widevine plugin behind android.media.MediaDrm on a
// device, which the host doesn't have): a system id, and a device-unique id that the stand-in makes once and
// keeps for the process; the scheme is always supported.
package drm;

import java.security.SecureRandom;

public class DeviceSource {
    private static final byte[] DEVICE_UNIQUE_ID = new byte[16];

    static {
        new SecureRandom().nextBytes(DEVICE_UNIQUE_ID);
    }

    public final String systemId = "1";
    public final byte[] deviceUniqueId = DEVICE_UNIQUE_ID.clone();

    /** Throws when the device can't serve the scheme; this device always can. */
    public void checkWidevine() {
    }
}
