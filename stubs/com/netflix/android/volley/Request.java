// Stand-in for the maker's own fork of Volley's Request: the served com.android.volley.Request does the work,
// this adds the members that the SDK's requests call under the fork's names and types.
package com.netflix.android.volley;

import java.net.MalformedURLException;
import java.net.URL;

public abstract class Request<T> extends com.android.volley.Request<T> {
    public Request(int method) {
        super(method, null, null);
    }

    /** Resolves a location against the address the request had. */
    public static String a(String url, String location) {
        try {
            return url == null ? location : new URL(new URL(url), location).toString();
        } catch (MalformedURLException e) {
            return location;
        }
    }

    /** Takes a location that the request was sent on to. */
    public void a(String location) {
    }

    /** The SDK's requests are never answered from the cache. */
    public final void t() {
        setShouldCache(false);
    }

    /** The fork's name for the body; Volley sends what this gives. */
    public byte[] getBodyBytes() throws com.android.volley.AuthFailureError {
        return super.getBody();
    }

    @Override
    public final byte[] getBody() throws com.android.volley.AuthFailureError {
        return getBodyBytes();
    }

    /** The fork's name for the content type of the body. */
    public String getContentType() {
        return getBodyContentType();
    }

    protected abstract Response<T> parseNetworkResponse(NetworkResponse response);

    @Override
    protected final com.android.volley.Response<T> parseNetworkResponse(com.android.volley.NetworkResponse response) {
        Response<T> parsed = parseNetworkResponse(new NetworkResponse(response));
        return parsed.error != null ? com.android.volley.Response.error(parsed.error)
                : com.android.volley.Response.success(parsed.result, parsed.cacheEntry);
    }

    protected VolleyError parseNetworkError(VolleyError error) {
        return error;
    }

    @Override
    protected final com.android.volley.VolleyError parseNetworkError(com.android.volley.VolleyError error) {
        return parseNetworkError(VolleyError.of(error));
    }

    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public final void deliverError(com.android.volley.VolleyError error) {
        deliverError(VolleyError.of(error));
    }
}
