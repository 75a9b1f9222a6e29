/*
 * Shared zero-length byte array, passed as empty key-request init data.
 */
package drm;

public interface DrmConstants {

    final byte[] emptyBytes = {};
}
