/*
 * Keeps the shared logger's connection context in step with the device's active network.
 * logNetworkState reads the active NetworkInfo from ConnectivityManager. For each known type, it
 * adds the matching connection context when the network is connected or connecting, removes that
 * context otherwise, and always clears the other two kinds. With no manager or no active network,
 * all three are removed. Types it does not handle only log the type and leave the existing
 * contexts unchanged.
 */
package app.offline.sync;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.MobileConnection;
import com.netflix.cl.model.context.WifiConnection;
import com.netflix.cl.model.context.WiredConnection;
import com.netflix.mediaclient.Log;
import com.unity3d.player.UnityPlayerActivity;

public final class NetworkContextTracker
{
    /**
     * Log tags, messages and the service name, set by initStrings from the static block.
     */
    static String a;
    static String b;
    static String c;
    static String d;
    static String e;
    static String f;
    static String g;
    static String h;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean flag) {
        if (flag) initStrings(false);

        a = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        b = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        c = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        d = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        e = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        f = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        g = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
        h = StringDecoder.decode(UnityPlayerActivity.adjustValue(""));
    }

    public static void logNetworkState(Context context)
    {
        Context context1 = context.getApplicationContext();
        com.netflix.mediaclient.Log.debug(c, d);
        ConnectivityManager connectivitymanager = (ConnectivityManager)context1.getApplicationContext().getSystemService(g);
        // With no connectivity service the connection is unknown, so all three connection contexts
        // are cleared.
        if (connectivitymanager == null)
        {
            Log.warn(c, h);
            Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WiredConnection.class);
            Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WifiConnection.class);
            Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.MobileConnection.class);
        } else
        {
            NetworkInfo networkinfo = connectivitymanager.getActiveNetworkInfo();
            // getActiveNetworkInfo returns null when no network is active, and that case is
            // handled the same way as having no service.
            if (networkinfo == null)
            {
                Log.warn(c, f);
                Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WiredConnection.class);
                Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WifiConnection.class);
                Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.MobileConnection.class);
            } else
            {
                // Connected-or-connecting counts as up, so a link that is still being set up
                // already adds its context.
                boolean flag = networkinfo.isConnectedOrConnecting();
                int i = networkinfo.getType();
                if (com.netflix.mediaclient.Log.enabled)
                    com.netflix.mediaclient.Log.debug(c, (new StringBuilder()).append(b).append(flag).append(a).append(i).toString());
                // Type values are ConnectivityManager constants: 0 TYPE_MOBILE, 1 TYPE_WIFI, 6
                // TYPE_WIMAX, 9 TYPE_ETHERNET.
                switch(i)
                {
                // Other types, such as 7 for Bluetooth, only log the type and return, keeping
                // whatever connection contexts were set before.
                default:
                    com.netflix.mediaclient.Log.debug(c, (new StringBuilder()).append(e).append(i).toString());
                    return;

                // WiMAX is grouped with mobile; when the link is down, the mobile context is
                // removed, and wired and wifi are cleared in both cases.
                case 6: // '\006'
                case 0: // '\0'
                    Logger loggingService = Logger.INSTANCE;
                    if (flag)
                        loggingService.addContext(new MobileConnection());
                    else
                        loggingService.removeExclusiveContext(com.netflix.cl.model.context.MobileConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WiredConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WifiConnection.class);
                    return;

                // For example, type 1 with flag true adds WifiConnection and clears the wired and
                // mobile contexts.
                case 1: // '\001'
                    Logger loggingService1 = Logger.INSTANCE;
                    if (flag)
                        loggingService1.addContext(new WifiConnection());
                    else
                        loggingService1.removeExclusiveContext(com.netflix.cl.model.context.WifiConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WiredConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.MobileConnection.class);
                    return;

                // Ethernet maps to WiredConnection, and the wifi and mobile contexts are cleared
                // whatever flag is.
                case 9: // '\t'
                    Logger loggingService2 = Logger.INSTANCE;
                    if (flag)
                        loggingService2.addContext(new WiredConnection());
                    else
                        loggingService2.removeExclusiveContext(com.netflix.cl.model.context.WiredConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.WifiConnection.class);
                    Logger.INSTANCE.removeExclusiveContext(com.netflix.cl.model.context.MobileConnection.class);
                    break;
                }
                return;
            }
        }
    }
}
