// Stand-in for the maker's secure-message library's holder of the Base64 codec that it uses.
package encoding;

public final class CryptoRegistry {
    public static Object encoder = new CryptoEncoder();

    private CryptoRegistry() {
    }

    public static void setEncoder(CryptoEncoder codec) {
        encoder = codec;
    }
}
