/*
 * Sends the logging library's local debug and error messages to the app's Log under one tag, which
 * is decoded when the class loads.
 */
package app.offline.sync;

import com.netflix.cl.Platform;
import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

class LocalLoggerAdapter
        implements Platform.LocalLogger
{
    final LoggerPlatform platform;
    /**
     * Set in the static block, before any instance can log.
     */
    static  String debugTag;

    static {
        initStrings(false);
    }

    public LocalLoggerAdapter(LoggerPlatform loggerplatform)
    {
        platform = loggerplatform;
    }

    @Override
    public void debug(String s)
    {
        com.netflix.mediaclient.Log.debug(debugTag, s);
    }

    @Override
    public void debug(String s, Object... aobj)
    {
        // The arguments are formatted by Log.debugFormat, not here.
        com.netflix.mediaclient.Log.debugFormat(debugTag, s, aobj);
    }

    @Override
    public void error(String s)
    {
        com.netflix.mediaclient.Log.error(debugTag, s);
    }

    @Override
    public void error(String s, Object... aobj)
    {
        com.netflix.mediaclient.Log.errorFormat(debugTag, s, aobj);
    }

    /**
     * Reports debug mode unconditionally rather than following Log.enabled.
     */
    @Override
    public boolean isDebug()
    {
        return true;
    }

    public static void initStrings(boolean flag) {
        if (flag) initStrings(false);
        debugTag = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
    }
}
