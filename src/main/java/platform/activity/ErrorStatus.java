/*
 * Status for a failing result that demands a non-null code; callers set the failed flag and
 * message through its public fields.
 */
package platform.activity;

import com.netflix.mediaclient.StatusCode;

public final class ErrorStatus extends BaseStatus {
    static String nullStatusMessage;
    static String toStringPrefix;
    public boolean failed;
    public String message;

    static {
        initStrings(false);
    }

    /**
     * Rejecting null keeps the inherited isError and isSucceeded from dereferencing a missing
     * code.
     */
    public ErrorStatus(StatusCode statusCode) {
        if (statusCode == null) {
            throw new IllegalArgumentException(nullStatusMessage);
        }
        this.statusCode = statusCode;
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }
        // Unlike the other classes, these strings go straight to decode without adjustValue.
        nullStatusMessage = StatusResult.decode("");
        toStringPrefix = StatusResult.decode("");
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final boolean isFailed() {
        // False until a caller sets the public field.
        return this.failed;
    }

    @Override // com.netflix.mediaclient.android.app.Status
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final String toString() {
        // Concatenates the decoded prefix with the StatusCode's string form.
        return toStringPrefix + this.statusCode;
    }
}
