// Stand-in for an exception of the maker's secure-message library, with the constructors the SDK calls.
package com.netflix.msl;

import app.errors.ErrorBase;

public class WidevineContextException extends MslCryptoException {
    public WidevineContextException(String message, Throwable cause) {
        super(null, message, cause);
    }
}
