package drm;

/**
 * Selects the constructor of {@link HeartbeatTask} that its scheduler calls.
 */
final class HeartbeatTaskAccess {
    private HeartbeatTaskAccess() {
    }
}
