package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.android.volley.VolleyError;

/** A response whose body gave no result. */
public class ParsingException extends VolleyError {
    public static int code;
}
