// Stand-in for the maker's own fork of Volley's VolleyError: the served one, whose response is the fork's
// NetworkResponse (also under the short name a).
package com.netflix.android.volley;

public class VolleyError extends com.android.volley.VolleyError {
    public final NetworkResponse a;
    public final NetworkResponse networkResponse;

    public VolleyError() {
        this((NetworkResponse) null);
    }

    public VolleyError(String message) {
        super(message);
        a = networkResponse = null;
    }

    public VolleyError(Throwable cause) {
        super(cause);
        a = networkResponse = null;
    }

    public VolleyError(NetworkResponse response) {
        super(response);
        a = networkResponse = response;
    }

    VolleyError(com.android.volley.VolleyError error) {
        super(error.getMessage(), error.getCause());
        a = networkResponse = error.networkResponse == null ? null : new NetworkResponse(error.networkResponse);
    }

    /** The served library's errors, as the fork's kinds. */
    static VolleyError of(com.android.volley.VolleyError error) {
        if (error instanceof VolleyError) {
            return (VolleyError) error;
        }
        if (error instanceof com.android.volley.ServerError) {
            return new ServerError(error);
        }
        if (error instanceof com.android.volley.NoConnectionError) {
            return new NoConnectionError(error);
        }
        if (error instanceof com.android.volley.AuthFailureError) {
            return new AuthFailureError(error);
        }
        return new VolleyError(error);
    }
}
