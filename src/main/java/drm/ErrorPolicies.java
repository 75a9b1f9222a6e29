package drm;

import android.content.Context;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ErrorOccurred;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.util.LocalePreferences;

import java.io.IOException;

import app.telemetry.ClEventSink;
import platform.activity.StatusResult;

/**
 * Reports the DRM's and the secure messages' errors, and remembers each error's code until the SDK starts
 * well again: an error that a restart of the game did not clear asks for a restart of the device.
 */
public class ErrorPolicies implements StatusReporter {
    public static final Policy shared = new Policy();
    public static final Policy deviceReboot = shared;

    private final Context context;
    private final ClEventSink logger;

    public ErrorPolicies(Context context, ClEventSink logger) {
        this.context = context;
        this.logger = logger;
    }

    public void report(StatusCode code, Throwable cause) {
        logger.logEvent(new ErrorOccurred(null, ErrorType.drm,
                new ErrorDetails(code.name(), String.valueOf(code.value), null, Log.stackTraceToString(cause), null), null));
        shared.count(context, code);
    }

    /** The status that a failure ends in: a network failure, or else an error of the secure messages. */
    public Status statusFor(Throwable failure) {
        for (Throwable t = failure; t != null; t = t.getCause()) {
            if (t instanceof IOException) {
                return new StatusResult(StatusCode.NETWORK_ERROR);
            }
        }
        return new StatusResult(StatusCode.MSL_ERROR);
    }

    /** The errors counted since the SDK last started well, kept in the app's preferences. */
    public static final class Policy {
        private static final String PREFIX = "errorCount.";

        void count(Context context, StatusCode code) {
            LocalePreferences.putInt(context, PREFIX + code.name(), LocalePreferences.getInt(context, PREFIX + code.name(), 0) + 1);
        }

        /** Clears the counts: the SDK has started well. */
        public void update(Context context) {
            for (StatusCode code : StatusCode.values()) {
                LocalePreferences.remove(context, PREFIX + code.name());
            }
        }

        public boolean statusRequiresDeviceRestart(Context context, StatusCode code) {
            return context != null && LocalePreferences.getInt(context, PREFIX + code.name(), 0) > 1;
        }
    }
}
