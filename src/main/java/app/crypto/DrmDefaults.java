package app.crypto;

/**
 * How the SDK opens its sessions with the device's DRM.
 */
public enum DrmDefaults {
    DEFAULT
}
