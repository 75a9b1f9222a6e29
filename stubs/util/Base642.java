// Stand-in for the Base64 decoder that the maker's secure-message library bundles, as the SDK's store calls it:
// the table of what each byte decodes to (-1 the padding, -5 white space, -9 anything else) and the decoding of
// one quantum of four bytes.
package util;

import java.util.Arrays;

public final class Base642 {
    public static final byte[] decodeTable = new byte[256];

    static {
        Arrays.fill(decodeTable, (byte) -9);
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";
        for (int i = 0; i < alphabet.length(); i++) {
            decodeTable[alphabet.charAt(i)] = (byte) i;
        }
        decodeTable['='] = -1;
        for (char c : new char[] {' ', '\n', '\r', '\t', '\f'}) {
            decodeTable[c] = -5;
        }
    }

    private Base642() {
    }

    /** Decodes the four bytes of source into destination at offset, and gives how many bytes it wrote. */
    public static int decodeQuantum(byte[] source, byte[] destination, int offset, int options) {
        int bits = 0;
        int count = 0;
        for (int i = 0; i < 4 && source[i] != '='; i++) {
            bits |= (decodeTable[source[i] & 0xff] & 0x3f) << (18 - 6 * i);
            count++;
        }
        for (int i = 0; i < count - 1; i++) {
            destination[offset + i] = (byte) (bits >> (16 - 8 * i));
        }
        return count - 1;
    }
}
