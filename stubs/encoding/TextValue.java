// Stand-in for the maker's secure-message library's decoded text.
package encoding;

public class TextValue {
    public final String value;

    public TextValue(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
