/*
 * Starts the logging session and attaches device details to it. startSession creates a
 * LoggerPlatform, starts the shared Logger with it, and adds device, OS, time zone, screen,
 * version, engagement, WebView and ESN contexts. It then reads a stored crash record from
 * LocalePreferences and removes it, so the record is processed only once. When the record contains
 * an error, a LastAppCrashed event is logged. The method is synchronized on the class, so two
 * concurrent starts cannot interleave.
 */
package app.offline.sync;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.webkit.WebView;

import com.netflix.cl.Logger;
import com.netflix.cl.model.context.Device;
import com.netflix.cl.model.context.Esn;
import com.netflix.cl.model.context.OsVersion;
import com.netflix.cl.model.context.ScreenResolution;
import com.netflix.cl.model.context.TimeZone;
import com.netflix.cl.model.context.game.EngagementState;
import com.netflix.cl.model.context.game.mobile.AndroidWebViewPackageInfo;
import com.netflix.cl.model.context.game.mobile.GameAppVersion;
import com.netflix.cl.model.context.game.mobile.GameSdkVersion;
import com.netflix.cl.model.event.discrete.ExceptionOccurred;
import com.netflix.cl.model.event.discrete.LastAppCrashed;
import com.netflix.cl.model.game.EngagementType;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.util.AppVersionUtils;
import com.netflix.mediaclient.util.LocalePreferences;
import com.netflix.mediaclient.util.StringUtils;

import app.device.DeviceInfoBase;

import crash.CrashInfo;

import java.util.Date;

public abstract class LoggerSetup
{
    /**
     * Log tags, messages, a service name, an SDK version and preference keys, set by initStrings
     * from the static block.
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
    static String j;
    static String k;
    static String l;
    static String m;
    static String n;

    static {
        initStrings(false);
    }

    public static void initStrings(boolean flag) {
        if(flag) initStrings(false);
        a = StringDecoder.decode("");
        b = StringDecoder.decode("");
        c = StringDecoder.decode("");
        d = StringDecoder.decode("");
        e = StringDecoder.decode("");
        f = StringDecoder.decode("");
        g = StringDecoder.decode("");
        h = StringDecoder.decode("");
        i = StringDecoder.decode("");
        j = StringDecoder.decode("");
        k = StringDecoder.decode("");
        l = StringDecoder.decode("");
        m = StringDecoder.decode("");
        n = StringDecoder.decode("");

    }

    /**
     * The logger is started first, so the contexts and the crash event added below go to a running
     * logger.
     */
    public static synchronized LoggerPlatform startSession(Context context)
    {
        com.netflix.mediaclient.Log.debug(g, i);
        LoggerPlatform loggerplatform = new LoggerPlatform();
        Logger.INSTANCE.start(loggerplatform);
        addDeviceContexts(context);
        CrashInfo crashinfo = null;
        try {
            // A missing key gives null, and then no crash info is built.
            String s = LocalePreferences.getString(context, n , null);
            com.netflix.mediaclient.Log.debugFormat(a, k , s);
            if (s != null) {
                // If the CrashInfo constructor throws, the throwable is caught and logged below,
                // and crashinfo stays null.
                CrashInfo crashinfo1 = new CrashInfo(s);
                com.netflix.mediaclient.Log.debugFormat(a, b , crashinfo1);
                crashinfo = crashinfo1;
            }
        } catch(Throwable throwable) {
            com.netflix.mediaclient.Log.errorWithThrowable(a, e , throwable);
        }
        // Removal runs even when reading or parsing failed, so an unreadable record is discarded
        // instead of being read again at every start.
        LocalePreferences.remove(context, n);
        if (crashinfo != null)
        {
            com.netflix.mediaclient.Log.debugFormat(a, l , new Object[] {
                crashinfo
            });
            // A record without an error is only logged locally, and no event is sent.
            if (crashinfo.error == null)
            {
                com.netflix.mediaclient.Log.debug(a, c);
            } else
            {
                Logger.INSTANCE.logEvent(new LastAppCrashed(crashinfo.toString()));
            }
        }
        return loggerplatform;
    }

    public static void addDeviceContexts(Context context)
    {
        String s = j;
        Logger logger = Logger.INSTANCE;
        logger.addContext(new Device(DeviceInfoBase.buildDeviceName()));
        logger.addContext(new OsVersion(String.valueOf(Build.VERSION.SDK_INT)));
        // The offset is in milliseconds at the current instant, so daylight saving that is in
        // effect now is included; a UTC+1 zone in summer time gives 7200000.
        logger.addContext(new TimeZone((long)java.util.TimeZone.getDefault().getOffset((new Date()).getTime())));
        // If either the service or its default display is null, displaymetrics stays null and no
        // screen resolution context is added.
        WindowManager windowmanager = (WindowManager)context.getSystemService(d);
        Display display;
        DisplayMetrics displaymetrics;
        if (windowmanager != null && (display = windowmanager.getDefaultDisplay()) != null) {
            displaymetrics = new DisplayMetrics();
            // getRealMetrics reports the full display size, including areas such as the system
            // bars.
            display.getRealMetrics(displaymetrics);
        } else {
            displaymetrics = null;
        }
        if (displaymetrics != null)
            logger.addContext(new ScreenResolution(displaymetrics.widthPixels, displaymetrics.heightPixels));
        logger.addContext(new GameAppVersion(AppVersionUtils.getAppVersion(context), AppVersionUtils.getAppBuild(context)));
        logger.addContext(new GameSdkVersion(m));
        logger.addContext(new EngagementState(EngagementType.active));
        try {
            // Any exception from the WebView lookup is caught and becomes an ExceptionOccurred
            // event that carries only its message.
            PackageInfo packageinfo = WebView.getCurrentWebViewPackage();
            if (packageinfo != null)
            {
                String s1 = packageinfo.packageName;
                String s2 = packageinfo.versionName;
                com.netflix.mediaclient.Log.debug(g, (new StringBuilder()).append(s).append(s1).append(f).append(s2).toString());
                // The context needs both the package name and the version; if either is missing,
                // nothing is added.
                if (s1 != null && s2 != null)
                    logger.addContext(new AndroidWebViewPackageInfo(s1, s2));
            }
        }
        catch(Exception exception)
        {
            Logger.INSTANCE.logEvent(new ExceptionOccurred(Boolean.FALSE, exception.getMessage()));
        }
        // The ESN context is added only when a non-empty value has been stored.
        String s3 = LocalePreferences.getString(context, h , null);
        if (!StringUtils.isEmpty(s3))
            Logger.INSTANCE.addContext(new Esn(s3));
    }


}
