// Stand-in for the maker's secure-message library's helper that words an encoding error with its object.
package app.crypto;

public final class EncodingErrors {
    private EncodingErrors() {
    }

    public static String describe(String message, Object value) {
        return message + " " + value;
    }
}
