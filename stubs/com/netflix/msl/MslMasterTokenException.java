// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslMasterTokenException extends MslException {
    public MslMasterTokenException(ErrorBase error) {
        super(error);
    }

    public MslMasterTokenException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslMasterTokenException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslMasterTokenException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
