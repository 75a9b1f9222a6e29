package drm;

/**
 * Told of the answer of a provisioning request: its body, or that it failed.
 */
public interface ResponseCallback {
    void onRequestFailed();

    void onResponse(byte[] response);
}
