package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;

/** A response that could not be read. */
public class ParseException extends VolleyError {
    public ParseException(String message) {
        super(message);
    }

    public ParseException(Throwable cause) {
        super(cause);
    }
}
