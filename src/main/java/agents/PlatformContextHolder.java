/*
 * Keeps one PlatformClientContext in a static field shared across the process. The setter replaces
 * it and the getter returns whatever was last set, null before any set, logging the value on each
 * access.
 */
package agents;

import com.netflix.mediaclient.Log;
import com.netflix.nfgsdk.internal.PlatformClientContext;
import com.unity3d.player.UnityPlayerActivity;

/**
 * Holds the shared {@link PlatformClientContext}.
 */
public abstract class PlatformContextHolder
{
    /**
     * Public, so code can also assign it directly and skip the log line.
     */
    public static PlatformClientContext context;

    public static PlatformClientContext getContext() {
        Object[] currentContext = {context};
        Log.debugFormat(tag, getterMessage, currentContext);
        return context;
    }

    public static void setContext(PlatformClientContext context) {
        Object[] args = {context};
        Log.debugFormat(tag, setterMessage, args);
        // The class name is needed because the parameter hides the static field.
        PlatformContextHolder.context = context;
    }

    static String getterMessage;
    static String tag;
    static String setterMessage;


    static { initStrings(false); }

    public static void initStrings(boolean initialized) {
        if (initialized) initStrings(false);
        getterMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        tag = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
        setterMessage = StatusLambda.decrypt(UnityPlayerActivity.adjustValue(""));
    }
}
