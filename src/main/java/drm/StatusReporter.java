package drm;

/**
 * Takes the error statuses of the device's DRM and of the secure messages ({@link ErrorPolicies}).
 */
public interface StatusReporter {
}
