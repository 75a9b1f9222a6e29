/*
 * Base for low-priority HTTPS logging requests whose URL is assembled when a response result
 * arrives. handleResult stores the result, asks the subclass for a base URL, appends the subclass
 * body parameters through buildUrl, and keeps a hash of the URL host. Subclasses supply the base
 * URL, the parameters and a logging hook that runs before each debug message. Once url holds a
 * value, another handleResult call throws IllegalStateException.
 */
package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.netflix.android.volley.Request;
import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.webclient.volley.HttpsVolleyRequest;
import com.netflix.mediaclient.util.StringUtils;

import deviceid.ResponseValues;

import lookup.ValueLookup;

public abstract class ClientLoggingHttpsRequest extends HttpsVolleyRequest {
    public ValueLookup responseHandler;

    public ClientLoggingHttpsRequest(Context context) {
        super(context);
    }

    public abstract String getBaseUrl();

    public abstract Object getBodyParams();

    @Override
    public final Request.Priority getPriority() {
        return Request.Priority.LOW;
    }

    @Override
    public final void handleResult(ResponseValues response) {
        String str;
        // Stored before getBaseUrl runs, because subclasses may read it to find their base URL.
        this.responseHandler = response;
        str = getBaseUrl();
        if (this.url != null) {
            throw new IllegalStateException(alreadySetError);
        }
        str = buildUrl(str);
        this.url = str;
        requestHash = TextUtils.isEmpty(this.url) ? 0 : Uri.parse(this.url).getHost().hashCode();
        str = null;
        if (!TextUtils.isEmpty(this.url)) {
            str = Uri.parse(this.url).getHost();
        }

        // Ends as the host's hash, or 0 when the URL is empty or has no host; this overrides the
        // value computed just above.
        requestHash = (str == null ? 0 : str.hashCode());
    }

    @Override
    public final void parseBody(String message) {
        prepareLogging();
        Log.debugFormat(logTag2, errorLogMessage, new Object[]{message});
    }

    // Appends the request's parameters, if any, to the base URL.
    public final String buildUrl(String baseUrl) {
        String queryParam = null;
        // A String parameter is used as is, any other object through toString, and null or an
        // empty result leaves the base URL unchanged.
        Object query = getBodyParams();
        if (query instanceof String) {
            queryParam = (String) query;
        } else if (query != null) {
            queryParam = query.toString();
        }
        if (!StringUtils.isEmpty(queryParam)) {
            baseUrl += baseUrl.contains("") ? queryPrefix + queryParam : pathSeparator + queryParam;
        }
        prepareLogging();
        Log.debugFormat(logTag2, urlLogMessage, new Object[]{baseUrl});
        return baseUrl;
    }

    public abstract void prepareLogging();

    static {
        initStrings3(false);
    }

    // Decodes the strings used by this class.
    public static void initStrings3(boolean initStrings2) {
        // Passing true decodes everything twice, once in the nested call and once afterward; the
        // static block passes false.
        if (initStrings2) {
            initStrings3(false);
        }
        pathSeparator = LoggingRequestFactory.decodeString("");
        logTag2 = LoggingRequestFactory.decodeString("");
        alreadySetError = LoggingRequestFactory.decodeString("");
        urlLogMessage = LoggingRequestFactory.decodeString("");
        queryPrefix = LoggingRequestFactory.decodeString("");
        errorLogMessage = LoggingRequestFactory.decodeString("");

    }
    /**
     * These fields have no initializers; adding one would reset the value, because static
     * initializers run in textual order after the block above.
     */
    static String pathSeparator;
    static String logTag2;
    static String alreadySetError;
    static String urlLogMessage;
    static String queryPrefix;
    static String errorLogMessage;
}
