package crash;

/**
 * What app.offline.sync.CrashReporter's handler records a crash with.
 */
public interface CrashRecorder {
}
