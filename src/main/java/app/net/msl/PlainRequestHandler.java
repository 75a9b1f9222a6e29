/*
 * Concrete BaseRequestHandler that adds nothing, giving a client-bound instance of the shared
 * executeAndRead path.
 */
package app.net.msl;

import app.msl.MslClientBase;

public final class PlainRequestHandler extends BaseRequestHandler {
    public PlainRequestHandler(MslClientBase mslClientBase) {
        super(mslClientBase);
    }
}
