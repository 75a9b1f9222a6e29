// Stand-in for the maker's secure-message library's field names that a message may give by number. The
// stand-in messages name their fields, so none is known by number.
package encoding;

import java.util.Collections;
import java.util.Map;

public enum KnownField {
    ;

    public static final Map<Integer, KnownField> BY_ID = Collections.emptyMap();
}
