/*
 * Sends a logging event through an MSL transport instead of plain HTTPS, used by the factory when
 * the auth service is ready and SessionFlags.initialized is unset. buildRequest looks up the
 * endpoint from the agent's cache provider, asks the transport for message settings, wraps an
 * HttpRequest and the crypto provider's result in one holder, executes it with a plain handler and
 * always releases the holder. Success and error both report the eventPayload to the optional
 * callback.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;

import app.auth.BaseHeaderData;

import upload.UploadResultListener;

import app.msl.MslClientBase;
import app.msl.XorStringDecoder;

import app.net.msl.BaseRequestHandler;
import app.net.msl.HttpRequest;
import app.net.msl.HttpResult;
import app.net.msl.PlainRequestHandler;

import msl.message.MessageSettings;

import app.drm.NetflixContext;

import platform.activity.ErrorStatus;

import app.offline.sync.FetchListener;
import app.offline.sync.PeriodicReporter;

import volleyagent.VolleyRequestAgent;

import config.Defaults;

import util.HttpUtil;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

class LoggingEventsCLv2MslRequest extends ClientLoggingMslRequest {
    public final UploadResultListener callback;
    public final String eventPayload;
    public final String url;
    public final Map extraParams;

    public LoggingEventsCLv2MslRequest(String eventPayload, String url, Map extraParams, FetchListener callback) {
        Log.debug(logTag4, constructedMessage);
        this.callback = callback;
        this.eventPayload = eventPayload;
        this.url = url;
        this.extraParams = extraParams;
        // Runs after the fields are set because createHeaders reads extraParams; called earlier it
        // would add no extra headers.
        createHeaders();
    }

    /**
     * Returns the second constructor argument, which the factory fills with the event body.
     */
    @Override
    public final String getRequestBody() {
        return this.url;
    }

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public final String getBodyContentType() {
        return contentType;
    }

    public final Object getBodyParams() {
        return Defaults.DEFAULT;
    }

    @Override
    public final void prepareRequest() {
    }

    @Override
    public final void handleResponseBody(byte[] body) {
        // Converts the bytes with the platform default charset, and only when logging is enabled.
        if (Log.enabled) {
            Log.verbose(logTag4, responsePrefix + new String(body));
        }
    }

    @Override
    public final void handleError(ErrorStatus errorStatus) {
        if (this.callback != null) {
            this.callback.onFailure(this.eventPayload);
        }
    }

    @Override
    public final void handleResponse(Object obj) {
        String str = (String) obj;
        if (this.callback != null) {
            this.callback.onSuccess(this.eventPayload);
        }
    }

    @Override
    public final HttpResult buildRequest(byte[] body, Map headers, String host, BaseHeaderData headerData) throws MalformedURLException {
        MslClientBase client = mslTransport;
        List emptyList = Collections.emptyList();
        MslClientBase transport = client;
        // Throws NullPointerException here if mslTransport is null, before any request is built.
        transport.getClass();
        BaseRequestHandler plainRequestHandler = new PlainRequestHandler(transport);
        Boolean compressEnabled = Boolean.FALSE;
        // The endpoint comes from the cached value under urlKey, not from the url field; a
        // malformed value makes the URL constructor throw MalformedURLException to the caller.
        String endpoint = ((VolleyRequestAgent) ((NetflixContext) transport.platform).agentProvider.agent).cacheProvider.getValue(urlKey);
        URL requestUrl = new URL(endpoint);
        // Compression is off and the last flag is passed as true for every event sent this way.
        MessageSettings sessionInfo = transport.sendRequest(body, host, headerData, compressEnabled, true);
        XorStringDecoder request = new XorStringDecoder();
        HttpRequest httpRequest = request.sessionStore = new HttpRequest(transport.platform, transport.store, requestUrl, headers, null, emptyList);
        request.pendingResult = transport.cryptoProvider.create(transport.session, sessionInfo, httpRequest);
        // release runs whether executeAndRead returns or throws, so the holder is freed on every
        // path.
        try {
            return plainRequestHandler.executeAndRead(request);
        } finally {
            HttpUtil.release(request);
        }
    }

    @Override
    public final Map createHeaders() {
        Map headers = super.createHeaders();
        headers.put(headerKey, contentType);
        // Extra params are copied after the content type, so an extra key equal to headerKey
        // replaces it; each value must be a String or the cast throws.
        if (!(this.extraParams == null || this.extraParams.isEmpty())) {
            for (String str : (Set<String>) this.extraParams.keySet()) {
                headers.put(str, (String) this.extraParams.get(str));
            }
        }
        return headers;
    }

    static {
        initStrings(false);
    }

    // Decodes the strings used by this class.
    public static void initStrings(boolean initStrings2) {
        if (initStrings2) {
            initStrings(false);
        }

        responsePrefix = LoggingRequestFactory.decodeString("");
        contentType = LoggingRequestFactory.decodeString("");
        urlKey = LoggingRequestFactory.decodeString("");
        constructedMessage = LoggingRequestFactory.decodeString("");
        logTag4 = LoggingRequestFactory.decodeString("");
        headerKey = LoggingRequestFactory.decodeString("");
    }
    static String responsePrefix;
    static String contentType;
    static String urlKey;
    static String constructedMessage;
    static String logTag4;
    static String headerKey;
}
