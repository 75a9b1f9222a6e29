// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslEntityAuthException extends MslException {
    public MslEntityAuthException(ErrorBase error) {
        super(error);
    }

    public MslEntityAuthException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslEntityAuthException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslEntityAuthException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
