// Stand-in for the maker's secure-message library's encoder exception: a failure to read or write encoded data,
// which the SDK's store passes on as an I/O error.
package com.netflix.msl.io;

public class MslEncoderException extends java.io.IOException {
    public MslEncoderException(String message) {
        super(message);
    }

    public MslEncoderException(String message, Throwable cause) {
        super(message, cause);
    }
}
