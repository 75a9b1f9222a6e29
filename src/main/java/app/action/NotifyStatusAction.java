/*
 * Action 106046 stores true under actionKey in LocalPreferences. It then restarts the app when the
 * platform's ActivityTracker reports no started activities, or otherwise reports
 * APP_RESTART_REQUIRED through ErrorPolicies.
 */
package app.action;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.AppUtils;
import com.netflix.mediaclient.util.LocalePreferences;

import app.msl.MslClientBase;

import drm.ErrorPolicies;

import app.drm.NetflixContext;

import platform.activity.ActivityTracker;

import app.request.MslErrorDetails;

public final class NotifyStatusAction extends ActionBase {
    static String actionKey;
    static String failureMessage;
    static String logTag;
    static String successMessage;

    @Override
    public final int getActionId() {
        return 106046;
    }

    static {
        initActionStrings(false);
    }

    public NotifyStatusAction(MslErrorDetails error, MslClientBase client) {
        super(error, client);
    }

    public static void initActionStrings(boolean z) {
        if (z) {
            initActionStrings(false);
        }
        actionKey = LogoutAction.decode("");
        logTag = LogoutAction.decode("");
        failureMessage = LogoutAction.decode("");
        successMessage = LogoutAction.decode("");
    }

    @Override
    public final void execute() {
        NetflixContext nc = (NetflixContext) this.session.platform;
        // The preference is written before either branch, so it is set whether the app restarts or
        // only reports.
        LocalePreferences.putBoolean(nc.context, actionKey, true);
        // A null eventTracker falls to the report branch, as does any started activity. The
        // restart branch logs successMessage and returns early, while the report branch logs
        // failureMessage.
        if (nc.eventTracker != null && !((ActivityTracker) nc.eventTracker).hasStartedActivities()) {
            Log.debug(logTag, successMessage);
            AppUtils.restart(nc.context);
            return;
        }
        Log.debug(logTag, failureMessage);
        ((ErrorPolicies) nc.statusReporter).report(StatusCode.APP_RESTART_REQUIRED, null);
    }
}
