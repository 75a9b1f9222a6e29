// Stand-in for the maker's own fork of Volley's Response: a parsed result or an error, which Request hands
// on to the served com.android.volley.Response.
package com.netflix.android.volley;

import com.android.volley.Cache;

public class Response<T> {
    public final T result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;

    public Response(T result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public Response(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
