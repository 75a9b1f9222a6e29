// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslUserAuthException extends MslException {
    public MslUserAuthException(ErrorBase error) {
        super(error);
    }

    public MslUserAuthException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslUserAuthException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslUserAuthException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
