// Stand-in for the maker's secure-message library's holder of its JSON parser factory (Jackson's).
package encoding;

import com.fasterxml.jackson.core.JsonFactory;

public final class JsonParserFactory {
    private static final JsonFactory FACTORY = new JsonFactory();

    private JsonParserFactory() {
    }

    public static JsonFactory instance() {
        return FACTORY;
    }
}
