// Stand-in for the maker's own fork of Volley's NetworkResponse: the served one, with the fork's short names
// a (status code), b (body) and c (headers).
package com.netflix.android.volley;

import java.util.Map;

public class NetworkResponse extends com.android.volley.NetworkResponse {
    public final int a;
    public final byte[] b;
    public final Map<String, String> c;

    public NetworkResponse(com.android.volley.NetworkResponse response) {
        super(response.statusCode, response.data, response.notModified, response.networkTimeMs, response.allHeaders);
        a = statusCode;
        b = data;
        c = headers;
    }
}
