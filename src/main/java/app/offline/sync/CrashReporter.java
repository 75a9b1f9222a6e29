/*
 * Reports exceptions to the shared logger and saves crashes that nothing caught. reportException
 * serializes a caught throwable into a non-fatal ExceptionOccurred event. installHandler wraps the
 * current default uncaught-exception handler: on a crash it stores the error as JSON in
 * LocalePreferences, flushes it, and then passes the throwable on to the handler that was
 * installed before.
 */
package app.offline.sync;

import android.content.Context;

import com.netflix.cl.Logger;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.util.ExtCLUtils;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.LocalePreferences;

import crash.CrashRecorder;
import crash.ContextCrashRecorder;

import org.json.JSONException;

/**
 * Holds only static members, and being abstract it cannot be instantiated directly.
 */
public abstract class CrashReporter
{
    /**
     * Log tags, messages and a preference key, all set by initStrings from the static block, so
     * they are ready before any method below runs.
     */
    static String a;
    static String b;
    static String c;
    static String d;
    static String e;
    static String f;
    static String g;
    static String h;
    static String i;

    static {
        initStrings(false);
    }

    /**
     * Decodes every text field; a true flag runs the decode twice, and the second pass overwrites
     * the same fields.
     */
    public static void initStrings(boolean flag) {
        if (flag) initStrings(false);

        a = StringDecoder.decode("");
        b = StringDecoder.decode("");
        c = StringDecoder.decode("");
        d = StringDecoder.decode("");
        e = StringDecoder.decode("");
        f = StringDecoder.decode("");
        g = StringDecoder.decode("");
        h = StringDecoder.decode("");
        i = StringDecoder.decode("");
    }

    public static void reportException(Throwable throwable)
    {
        try
        {
            // The throwable becomes the library's error model and then JSON; if serializing throws
            // JSONException, no event is sent and only a local error line is written.
            String s = ExtCLUtils.toError(h , throwable).toJSONObject().toString();
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, s));
        }
        catch(JSONException jsonexception)
        {
            com.netflix.mediaclient.Log.errorFormat(a, c , new Object[] {
                throwable
            });
        }
    }

    /**
     * Each call wraps the handler that is current at that moment, so calling it twice stores the
     * crash twice before it reaches the first handler.
     */
    public static void installHandler(ContextCrashRecorder contextcrashrecorder)
    {
        CrashRecorder crashrecorder = contextcrashrecorder;
        // Captured before replacement so the new handler can forward to it at the end.
        Thread.UncaughtExceptionHandler uncaughtexceptionhandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {ContextCrashRecorder impl = (ContextCrashRecorder) crashrecorder;

            Log.debug(e, d);
            // The crash record is written through the recorder's context, which is why the
            // argument must be a ContextCrashRecorder.
            Context context = impl.context;
            com.netflix.mediaclient.Log.debug(a, d);

            com.netflix.cl.model.Error error = ExtCLUtils.toError(g, null, throwable);
            com.netflix.mediaclient.Log.debugFormat(a, i , new Object[] {
                error
            });
            try
            {
                LocalePreferences.putString(context, b, error.toJSONObject().toString());
                // The flush follows the put right away, because the process is about to end once
                // the crash is forwarded.
                LocalePreferences.flush(context);
            }
            catch(JSONException jsonexception)
            {
                com.netflix.mediaclient.Log.errorFormat(a, f , new Object[] {
                    jsonexception
                });
            }
            // Forwarding comes last, so the crash is stored before the earlier handler runs; a
            // JSON failure while saving is logged and does not stop forwarding.
            uncaughtexceptionhandler.uncaughtException(thread, throwable);
        });
    }
}
