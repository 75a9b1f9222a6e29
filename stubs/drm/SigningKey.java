// Stand-in for a key of the device's DRM that signs data, known by its id.
package drm;

public class SigningKey {
    public final byte[] keyId;

    public SigningKey(byte[] keyId) {
        this.keyId = keyId;
    }
}
