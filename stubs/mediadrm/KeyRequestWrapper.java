// Stand-in for the SDK's holder of a key request of the device's DRM.
package mediadrm;

import android.media.MediaDrm;

public class KeyRequestWrapper {
    public final MediaDrm.KeyRequest request;

    public KeyRequestWrapper(MediaDrm.KeyRequest request) {
        this.request = request;
    }
}
