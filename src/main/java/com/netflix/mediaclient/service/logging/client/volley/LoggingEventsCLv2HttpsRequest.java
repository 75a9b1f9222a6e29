/*
 * Sends a logging event body over HTTPS and reports the outcome to an optional callback keyed by
 * the handler string. The base URL comes from a fixed decoded value when SessionFlags.initialized
 * is set, otherwise from the result the parent stores in handleResult, and the parent then appends
 * Defaults.DEFAULT as the query. The body is encoded with a decoded charset name for the POST, and
 * headers add a JSON content type to the parent's map.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import upload.UploadResultListener;

import com.netflix.mediaclient.Log;

import app.controller.SessionFlags;

import config.Defaults;

import deviceid.ResponseValues;

import java.util.Map;

import platform.activity.ErrorStatus;

import app.offline.sync.FetchListener;
import app.offline.sync.PeriodicReporter;

public class LoggingEventsCLv2HttpsRequest extends ClientLoggingHttpsRequest {
    public final UploadResultListener callback;
    public final String handler;
    public final String body;

    /**
     * The factory passes its eventPayload as handler, so callbacks receive that value rather than
     * the body.
     */
    public LoggingEventsCLv2HttpsRequest(Context context, String handler, String body, FetchListener callback) {
        super(context);
        Log.debug(logTag3, constructedMessage);
        this.callback = callback;
        this.handler = handler;
        this.body = body;
    }

    @Override
    public final byte[] getBodyBytes() {
        // Any encoding failure, including an unknown charset name, is logged and yields null
        // instead of throwing.
        try {
            return this.body.getBytes(charsetName);
        } catch (Exception e) {
            Log.errorFormat(logTag3, encodeErrorMessage, new Object[]{e});
            return null;
        }
    }

    @Override
    public final String getBodyContentType() {
        return contentType;
    }

    @Override
    public final String getContentType() {
        return contentType;
    }

    @Override
    public final Object getBodyParams() {
        return Defaults.DEFAULT;
    }

    @Override
    public final byte[] getPostBody() {
        return getBodyBytes();
    }

    @Override
    public final String getBaseUrl() {
        Log.debug(logTag3, new StringBuilder(debugPrefix).append(SessionFlags.initialized).toString());
        // Reads responseHandler only when the flag is unset; handleResult assigns it before
        // calling here, so calling this earlier would dereference null.
        if (SessionFlags.initialized) {
            return successBody;
        }
        return ((ResponseValues) this.responseHandler).getValue(urlKey);
    }

    @Override
    public final Map getHeaders() {
        // Adds to the map the parent returns, so the parent's headers are kept and a matching key
        // is replaced.
        Map headers = super.getHeaders();
        headers.put(contentTypeHeader, jsonContentType);
        return headers;
    }

    @Override
    public final void handleResponse(Object obj) {
        String str = (String) obj;
        // The response string is not used; only success is reported.
        if (this.callback != null) {
            this.callback.onSuccess(this.handler);
        }
    }

    /**
     * Before notifying, casts config to PeriodicReporter and reads its tracker, so a config of
     * another type or a null tracker throws and the callback is not reached.
     */
    @Override
    public final void handleFailure(ErrorStatus errorStatus) {
        ((PeriodicReporter) config).tracker.getClass();
        if (this.callback != null) {
            this.callback.onFailure(this.handler);
        }
    }

    @Override
    public final void prepareLogging() {
    }

    static {
        initStrings4(false);
    }

    // Decodes the strings used by this class.
    public static void initStrings4(boolean initStrings2) {
        if (initStrings2) {
            initStrings4(false);
        }
        logTag3 = LoggingRequestFactory.decodeString("");
        jsonContentType = LoggingRequestFactory.decodeString("");
        contentType = LoggingRequestFactory.decodeString("");
        debugPrefix = LoggingRequestFactory.decodeString("");
        charsetName = LoggingRequestFactory.decodeString("");
        constructedMessage = LoggingRequestFactory.decodeString("");
        contentTypeHeader = LoggingRequestFactory.decodeString("");
        successBody = LoggingRequestFactory.decodeString("");
        urlKey = LoggingRequestFactory.decodeString("");
        encodeErrorMessage = LoggingRequestFactory.decodeString("");

    }

    static String logTag3;
    static String jsonContentType;
    static String contentType;
    static String debugPrefix;
    static String charsetName;
    static String constructedMessage;
    static String contentTypeHeader;
    static String successBody;
    static String urlKey;
    static String encodeErrorMessage;
}
