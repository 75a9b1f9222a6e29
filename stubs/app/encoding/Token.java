// Stand-in for the maker's secure-message library's encodable object: named values, kept in a map.
package app.encoding;

import java.util.HashMap;
import java.util.Map;

public class Token {
    public final Map<Object, Object> values;

    public Token() {
        this(new HashMap<>());
    }

    public Token(Map<Object, Object> values) {
        this.values = values;
    }

    public void put(Object value, String key) {
        values.put(key, value);
    }

    public Object get(String key) {
        return values.get(key);
    }

    public String getString(String key) {
        Object value = values.get(key);
        return value == null ? null : value.toString();
    }
}
