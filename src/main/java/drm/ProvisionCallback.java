/*
 * Handles the result of a provisioning POST for one DrmSessionBase. A non-null body is passed to
 * MediaDrm.provideProvisionResponse, then requestKeys(true) resumes key acquisition; errors are
 * reported to the session's reporter, cast to ErrorPolicies, with a DrmErrorInfo text tagged by
 * the credentials alias, and the session callback gets onError. A null body gets one more
 * provisioning round when retry is set.
 */
package drm;

import android.media.DeniedByServerException;
import android.os.Build;

import com.netflix.mediaclient.Log;

import java.util.UUID;

import app.crypto.Credentials;
import platform.activity.BaseStatus;
import platform.activity.StatusConstants;

class ProvisionCallback implements ResponseCallback {
    /**
     * Copied from provision's allowProvisionRetry; requestKeys starts the first round with true
     * and the retry round passes false.
     */
    final boolean retry;
    final DrmSessionBase session;
    /**
     * The credentials alias, which is also the POST URL; it tags every error message.
     */
    final String requestId;
    final Credentials request;
    static String requestErrorPrefix;
    static String buildSuffix;
    static String logPrefix;
    static String errorPrefix;
    static String retrySuffix;
    static String logTag;
    static String fallbackErrorPrefix;
    static String deniedErrorPrefix;

    public ProvisionCallback(DrmSessionBase session, Credentials request, boolean underOld) {
        this.session = session;
        this.request = request;
        retry = underOld;
        requestId = request.getAlias();
    }

    /**
     * Transport failure: reported as provisioningRequestFailed without retrying, whatever retry
     * holds.
     */
    @Override
    public void onRequestFailed() {
        BaseStatus status = StatusConstants.provisioningRequestFailed;
        String info = new StringBuilder(errorPrefix).append(requestId).toString();
        ((ErrorPolicies) session.reporter).report(status.statusCode, new DrmErrorInfo(info));
        session.callback.onError(status);
    }

    @Override
    public void onResponse(byte[] responseBuffer) {
        if (responseBuffer != null) {
            if (Log.enabled) {
                UUID scheme = DrmSessionBase.widevineUuid;
                Log.debug(logTag, logPrefix.concat(new String(responseBuffer)));
            }

            try {
                session.crypto.mediaDrm.provideProvisionResponse(responseBuffer);
                // true stops requestKeys from provisioning again if the device still reports not
                // provisioned.
                session.requestKeys(true);
            } catch (DeniedByServerException e) {
                BaseStatus status = StatusConstants.provisioningDenied;
                // Build.DISPLAY is appended so the report names the device build.
                String info = new StringBuilder(deniedErrorPrefix).append(requestId).append(buildSuffix).append(Build.DISPLAY).toString();
                ((ErrorPolicies) session.reporter).report(status.statusCode, new DrmErrorInfo(info, e));
                session.callback.onError(status);
            } catch (Throwable e) {
                // Any other failure, including one thrown out of requestKeys(true), maps to
                // provisioningFailed; only this branch checks the callback for null.
                BaseStatus status = StatusConstants.provisioningFailed;
                String info = new StringBuilder(fallbackErrorPrefix).append(requestId).append(buildSuffix).append(Build.DISPLAY).toString();
                ((ErrorPolicies) session.reporter).report(status.statusCode, new DrmErrorInfo(info, e));
                DrmCallback drmCallback = session.callback;
                if (drmCallback != null) {
                    drmCallback.onError(status);
                }
            }
        } else {
            BaseStatus status = StatusConstants.emptyProvisioningResponse;
            // Example: round one (retry true) gets a null body, reports, and calls
            // provision(false); if that body is also null, retry is false and onError ends the
            // flow.
            if (retry) {
                String info = new StringBuilder(requestErrorPrefix).append(requestId).append(retrySuffix).toString();
                ((ErrorPolicies) session.reporter).report(status.statusCode, new DrmErrorInfo(info));
                // Exceptions thrown by provision here propagate out of onResponse.
                session.provision(false);
            } else {
                String info = new StringBuilder(requestErrorPrefix).append(requestId).toString();
                ((ErrorPolicies) session.reporter).report(status.statusCode, new DrmErrorInfo(info));
                session.callback.onError(status);
            }
        }
    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        requestErrorPrefix = FriendshipInvitation.decode("");
        buildSuffix = FriendshipInvitation.decode("");
        logPrefix = FriendshipInvitation.decode("");
        errorPrefix = FriendshipInvitation.decode("");
        retrySuffix = FriendshipInvitation.decode("");
        logTag = FriendshipInvitation.decode("");
        fallbackErrorPrefix = FriendshipInvitation.decode("");
        deniedErrorPrefix = FriendshipInvitation.decode("");
    }

    static {
        initStrings(false);
    }
}
