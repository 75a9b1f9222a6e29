// Stand-in for the maker's secure-message library's crypto context of a master token, which signs with a key of
// the device's DRM. The stand-in messages travel without the library's cryptography.
package app.errors;

import app.session.Session2;
import config.ConfigContext;
import drm.SigningKey;
import extras.Extras;

public class Metadata implements Extras {
    public final Object session;
    public final SigningKey signingKey;
    public final Signer signer = new Signer();

    public Metadata(ConfigContext platform, Session2 context, Object details) {
        this.session = context;
        this.signingKey = null;
    }

    /** Signs data with a key of the device's DRM. */
    public static class Signer {
        public byte[] sign(Object session, SigningKey key, byte[] data) {
            return new byte[0];
        }
    }
}
