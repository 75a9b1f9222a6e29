// Stand-in for the maker's own fork of Volley's AuthFailureError: the served library's error of that kind.
package com.netflix.android.volley;

public class AuthFailureError extends VolleyError {
    AuthFailureError(com.android.volley.VolleyError error) {
        super(error);
    }
}
