package drm;

/**
 * The state of the DRM session that the {@link HeartbeatScheduler} watches.
 */
public enum SessionState {
    UNKNOWN
}
