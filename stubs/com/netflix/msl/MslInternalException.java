// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslInternalException extends RuntimeException {
    public MslInternalException(String message) {
        super(message);
    }

    public MslInternalException(String message, Throwable cause) {
        super(message, cause);
    }
}
