// Stand-in for the maker's secure-message library's SignFailedException.
package com.netflix.msl.client.error;

import app.errors.ErrorBase;
import com.netflix.msl.MslKeyExchangeException;

public class SignFailedException extends MslKeyExchangeException {
    public SignFailedException(Throwable cause) {
        super(ErrorBase.KEY_EXCHANGE_FAILED, cause);
    }
}
