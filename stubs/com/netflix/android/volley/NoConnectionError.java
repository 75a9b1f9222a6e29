// Stand-in for the maker's own fork of Volley's NoConnectionError: the served library's error of that kind.
package com.netflix.android.volley;

public class NoConnectionError extends VolleyError {
    NoConnectionError(com.android.volley.VolleyError error) {
        super(error);
    }
}
