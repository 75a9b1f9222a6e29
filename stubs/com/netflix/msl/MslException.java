// Stand-in for the maker's secure-message library's base exception: an error of the library's table, a message
// and a cause.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslException extends Exception {
    public final ErrorBase error;

    public MslException(ErrorBase error) {
        this(error, null, null);
    }

    public MslException(ErrorBase error, String message) {
        this(error, message, null);
    }

    public MslException(ErrorBase error, Throwable cause) {
        this(error, null, cause);
    }

    public MslException(ErrorBase error, String message, Throwable cause) {
        super(message == null && error != null ? error.message : message, cause);
        this.error = error;
    }
}
