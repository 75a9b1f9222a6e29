// Stand-in for the JSON error of the maker's bundled copy of the json.org library, which is unchecked.
package com.netflix.android.org.json;

public class JSONException extends RuntimeException {
    public JSONException(String message) {
        super(message);
    }

    public JSONException(Throwable cause) {
        super(cause);
    }
}
