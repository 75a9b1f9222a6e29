// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class MslCryptoException extends MslException {
    public MslCryptoException(ErrorBase error) {
        super(error);
    }

    public MslCryptoException(ErrorBase error, String message) {
        super(error, message);
    }

    public MslCryptoException(ErrorBase error, Throwable cause) {
        super(error, cause);
    }

    public MslCryptoException(ErrorBase error, String message, Throwable cause) {
        super(error, message, cause);
    }
}
