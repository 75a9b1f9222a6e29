// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslKeyExchangeException extends MslException {
    public MslKeyExchangeException(ErrorBase error) {
        super(error);
    }

    public MslKeyExchangeException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslKeyExchangeException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslKeyExchangeException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
