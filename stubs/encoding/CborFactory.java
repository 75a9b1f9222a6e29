// Stand-in for the maker's secure-message library's holder of its CBOR parser factory (Jackson's).
package encoding;

import com.fasterxml.jackson.dataformat.cbor.CBORFactory;

public final class CborFactory {
    private static final CBORFactory FACTORY = new CBORFactory();

    private CborFactory() {
    }

    public static CBORFactory instance() {
        return FACTORY;
    }
}
