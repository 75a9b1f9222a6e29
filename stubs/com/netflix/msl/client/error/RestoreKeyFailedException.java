// Stand-in for the maker's secure-message library's RestoreKeyFailedException.
package com.netflix.msl.client.error;

import app.errors.ErrorBase;
import com.netflix.msl.MslKeyExchangeException;

public class RestoreKeyFailedException extends MslKeyExchangeException {
    public RestoreKeyFailedException(Throwable cause) {
        super(ErrorBase.KEY_EXCHANGE_FAILED, cause);
    }
}
