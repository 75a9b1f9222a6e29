package drm;

/**
 * What a provisioning request of the device's DRM failed with, as its error report carries it.
 */
public class DrmErrorInfo extends Exception {
    public DrmErrorInfo(String message) {
        super(message);
    }

    public DrmErrorInfo(String message, Throwable cause) {
        super(message, cause);
    }
}
