// Stand-in for the maker's own fork of Volley's ServerError: the served library's error of that kind.
package com.netflix.android.volley;

public class ServerError extends VolleyError {
    ServerError(com.android.volley.VolleyError error) {
        super(error);
    }
}
