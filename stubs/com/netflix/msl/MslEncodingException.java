// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslEncodingException extends MslException {
    public MslEncodingException(ErrorBase error) {
        super(error);
    }

    public MslEncodingException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslEncodingException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslEncodingException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
