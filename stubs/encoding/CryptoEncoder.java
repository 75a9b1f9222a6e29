// Stand-in for the maker's secure-message library's Base64 codec of the platform.
package encoding;

import java.util.Base64;

public class CryptoEncoder {
    public String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }
}
