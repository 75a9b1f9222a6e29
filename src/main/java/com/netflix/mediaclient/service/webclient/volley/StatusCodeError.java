package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.unity3d.player.UnityPlayerActivity;

/** A failed request, with the status code that tells why. */
public class StatusCodeError extends VolleyError {
    public final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    public StatusCodeError(StatusCode statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public StatusCodeError(StatusCode statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public static String decode(String value) {
        return UnityPlayerActivity.adjustValue(value);
    }
}
