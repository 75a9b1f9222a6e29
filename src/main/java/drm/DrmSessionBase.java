/*
 * Obtains DRM keys through the shared CryptoContext and, when the device is not provisioned, runs
 * provisioning and tries again. requestKeys opens a MediaDrm session, builds an offline key
 * request and releases the session; a NotProvisionedException on the first pass hands off to
 * provision, which posts credentials through JsonPostRequest, and ProvisionCallback later calls
 * requestKeys(true). Other recoverable failures fall back to restoring keys in a fresh session.
 * Apart from the hand-off to provision, requestKeys finishes by calling callback.onDone or
 * callback.onError.
 */
package drm;

import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.util.DrmUtils;

import java.util.HashMap;
import java.util.UUID;

import app.crypto.Credentials;
import app.crypto.DrmDefaults;
import deviceid.DrmProvisionAgent;
import deviceid.StatusCallback;
import mediadrm.CryptoContext;
import mediadrm.KeyRequestWrapper;
import platform.activity.ActivityTracker;
import platform.activity.BaseStatus;
import platform.activity.StatusConstants;

public abstract class DrmSessionBase
        extends DrmSessionCore {
    public static final UUID widevineUuid = DrmUtils.store;

    public DrmSessionBase(DrmProvisionAgent provisionAgent, StatusCallback vectorAsCallback,
                          StatusReporter vectorAsReporter, ActivityTracker activityTracker)
            throws UnsupportedSchemeException {
        super(provisionAgent, vectorAsCallback, vectorAsReporter, activityTracker);
    }

    /**
     * alreadyProvisioned is true only when ProvisionCallback calls back after a provisioning
     * response; then NotProvisionedException is final, so a device that stays unprovisioned cannot
     * loop between provisioning and key requests.
     */
    public final void requestKeys(boolean alreadyProvisioned) {
        // Declared outside the try so the catch blocks can release whichever session was opened;
        // null means none was, and closeSession then does nothing.
        byte[] restoreSessionId = null;
        byte[] sessionId = null;
        try {
            CryptoContext crypto0 = crypto;
            DrmDefaults eventCallbacks = DrmDefaults.DEFAULT;
            sessionId = crypto0.mediaDrm.openSession();
            crypto0 = crypto;
            byte[] initDataBytes = DrmConstants.emptyBytes;
            String mimeType = FriendshipInvitation.decode("");
            HashMap<String, String> data = new HashMap<>();
            // Key type 2 is MediaDrm.KEY_TYPE_OFFLINE; the init data is empty and no optional
            // parameters are sent.
            MediaDrm.KeyRequest mediaKeyRequest = crypto0.mediaDrm.getKeyRequest(
                    sessionId,
                    initDataBytes,
                    mimeType,
                    2,
                    data);
            KeyRequestWrapper wrapper = new KeyRequestWrapper(mediaKeyRequest);

            // Releasing here means a successful request leaves no session open.
            crypto.release(sessionId);
        } catch (NotProvisionedException e) {
            // Release first so every branch below starts with no open session.
            closeSession(sessionId);
            BaseStatus eventCallbacks;
            if (!alreadyProvisioned) {
                Log.errorWithThrowable(
                        FriendshipInvitation.decode(""),
                        FriendshipInvitation.decode(""),
                        e);
                try {
                    // Returns with no onDone or onError; ProvisionCallback reports the outcome
                    // once the response arrives.
                    provision(true);
                    return;
                } catch (Throwable e2) {
                    Log.errorWithThrowable(
                            FriendshipInvitation.decode(""),
                            FriendshipInvitation.decode(""),
                            e2);
                    // Reached only if provision throws before posting, for example when
                    // getCredentials fails twice or with a non-recoverable error.
                    eventCallbacks = StatusConstants.provisioningFailed;
                    StatusReporter eventCallbacks2 = reporter;
                    StatusCode eventCallbacks3 = eventCallbacks.statusCode;
                    ((ErrorPolicies) eventCallbacks2).report(eventCallbacks3, e);
                }
            } else {
                eventCallbacks = StatusConstants.drmFailure;
                StatusReporter eventCallbacks2 = reporter;
                StatusCode eventCallbacks3 = eventCallbacks.statusCode;
                ((ErrorPolicies) eventCallbacks2).report(eventCallbacks3, e);
                Log.errorWithThrowable(
                        FriendshipInvitation.decode(""),
                        FriendshipInvitation.decode(""),
                        e);
            }
            // Both branches end here with the status they chose: provisioningFailed or drmFailure.
            callback.onError(eventCallbacks);
            return;
        } catch (Throwable e) {
            closeSession(sessionId);
            // Non-recoverable errors end with drmFailure; recoverable ones try restoring keys in a
            // new session instead.
            if (!isRecoverable(e)) {
                Log.errorWithThrowable(
                        FriendshipInvitation.decode(""),
                        FriendshipInvitation.decode(""),
                        e);
                callback.onError(StatusConstants.drmFailure);
                return;
            }
            try {
                CryptoContext crypto3 = crypto;
                DrmDefaults eventCallbacks4 = DrmDefaults.DEFAULT;
                restoreSessionId = crypto3.mediaDrm.openSession();

                byte[] initDataBytes = DrmConstants.emptyBytes;
                HashMap data = new HashMap();

                crypto.restoreKeys(restoreSessionId, initDataBytes, data);
                crypto.release(restoreSessionId);
            } catch (Throwable eventCallbacks3) {
                // Releases the restore session and logs the original exception e before reporting
                // drmFailure.
                closeSession(restoreSessionId);
                Log.errorWithThrowable(
                        FriendshipInvitation.decode(""),
                        FriendshipInvitation.decode(""),
                        e);

                callback.onError(StatusConstants.drmFailure);
                return;
            }
            // Restore succeeded, so control falls through to the shared success log and onDone.
            Log.debug(
                    FriendshipInvitation.decode(""),
                    FriendshipInvitation.decode(""));
        }
        Log.debug(
                FriendshipInvitation.decode(""),
                FriendshipInvitation.decode(""));
        callback.onDone();
    }

    /**
     * getCredentials is retried once after a recoverable error; a second failure or a
     * non-recoverable one propagates to the caller, which in requestKeys is caught.
     */
    public final void provision(boolean allowProvisionRetry) {
        Credentials request;
        try {
            request = crypto.getCredentials();
        } catch (Throwable e) {
            if (!isRecoverable(e)) {
                throw e;
            }
            request = crypto.getCredentials();
        }

        // allowProvisionRetry reaches ProvisionCallback, which may call provision(false) once if
        // the response body is null.
        ResponseCallback callback = new ProvisionCallback(DrmSessionBase.this, request, allowProvisionRetry);
        new JsonPostRequest(request, callback).execute(new Void[0]);
    }

    /**
     * Accepts null; a release failure is logged and swallowed so error paths in requestKeys can
     * still report their own status.
     */
    public final void closeSession(byte[] sessionId) {
        if (sessionId == null) {
            return;
        }
        try {
            crypto.release(sessionId);
        } catch (Throwable e) {
            Log.errorWithThrowable(
                    FriendshipInvitation.decode(""),
                    FriendshipInvitation.decode(""),
                    e);
        }
    }
}
