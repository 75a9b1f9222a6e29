// Stand-in for the maker's secure-message library's decoded array.
package encoding;

import java.util.List;

public class ArrayValue {
    public final List<Object> values;

    public ArrayValue(List<Object> values) {
        this.values = values;
    }
}
