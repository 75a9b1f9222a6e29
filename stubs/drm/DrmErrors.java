// Stand-in for the entries of the maker's secure-message library's error table that the device's DRM raises.
package drm;

import app.errors.ErrorBase;
import app.errors.ErrorCategory;

public final class DrmErrors {
    public static final ErrorBase KEY_MISSING = new ErrorBase("device key missing", 8, ErrorCategory.AUTH);

    private DrmErrors() {
    }
}
