/*
 * Returns a new array holding the same bytes as the input, or null for null input.
 */
package app.bytes;

public abstract class ByteArrays {
    public static byte[] copy(byte[] input) {
        if (input == null) return null;
        byte[] copy = new byte[input.length];
        System.arraycopy(input, 0, copy, 0, input.length);
        return copy;
    }
}
