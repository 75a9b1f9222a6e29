/*
 * Builds the provisioning POST for a Credentials object: the URL is its alias and the body is a
 * JSON object with a single field carrying its secret as text. getUrl and populateRequest override
 * HttpRequestBase hooks, and the ResponseCallback is handed to that superclass.
 */
package drm;

import com.netflix.mediaclient.Log;

import java.io.UnsupportedEncodingException;

import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

import app.crypto.Credentials;

public final class JsonPostRequest
        extends HttpRequestBase {
    static String logTag;
    static String openMessage;
    static String headerName;
    static String headerValue;
    static String payloadKey;
    static String errorMessage;

    public JsonPostRequest(Credentials credentials, ResponseCallback callback) {
        super(credentials, callback);
        Log.debug(logTag, openMessage);
    }

    @Override
    public final String getUrl() {
        // ProvisionCallback uses the same alias as the request id in its error reports.
        return credentials.getAlias();
    }

    @Override
    public final void populateRequest(HttpPost request) {
        request.setHeader(headerName, headerValue);
        JSONObject payload = new JSONObject();
        try {
            // new String(byte[]) decodes the secret with the platform default charset.
            payload.put(payloadKey, new String(credentials.getSecret()));
            StringEntity entity = new StringEntity(payload.toString());
            request.setEntity(entity);
        } catch (JSONException | UnsupportedEncodingException e) {
            // On failure the request keeps only the header; no entity is set.
            Log.errorFormat(logTag, errorMessage, e);
        }

    }

    public static void initStrings(boolean reload) {
        if (reload) {
            initStrings(false);
        }

        logTag = FriendshipInvitation.decode("");
        openMessage = FriendshipInvitation.decode("");
        headerName = FriendshipInvitation.decode("");
        headerValue = FriendshipInvitation.decode("");
        payloadKey = FriendshipInvitation.decode("");
        errorMessage = FriendshipInvitation.decode("");
    }

    static {
        initStrings(false);
    }
}
