// Stand-in for the maker's secure-message library's exception for an error message that the server answered.
package com.netflix.msl;

import app.mslio.ErrorHeader;

public class MslErrorException extends MslException {
    public final ErrorHeader a;

    public MslErrorException(ErrorHeader header) {
        super(null, header.message);
        a = header;
    }
}
