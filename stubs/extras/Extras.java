// Stand-in for the maker's secure-message library's crypto context. The stand-in messages travel without the
// library's cryptography: what is encrypted stays as it is, and a signature is empty.
package extras;

import app.encoding.MessageBuilder;
import app.encoding.MessageContext;
import com.netflix.msl.MslCryptoException;

public interface Extras {
    default byte[] encrypt(byte[] data, MessageBuilder builder, MessageContext context) throws MslCryptoException {
        return data;
    }

    default byte[] sign(byte[] data, MessageBuilder builder, MessageContext context) throws MslCryptoException {
        return new byte[0];
    }
}
