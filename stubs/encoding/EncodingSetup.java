// Stand-in for the set-up of the maker's secure-message library's encoders. The stand-in encoders need none.
package encoding;

public final class EncodingSetup {
    private EncodingSetup() {
    }

    public static void init() {
    }
}
