/*
 * Turns an encoded string back into text for the classes' log fields: each character is XORed with
 * the key-table entry at the same position. The table is built on first use and shared.
 */
package retry.policy;

public final class StringDecoder implements ConditionTarget {

    public static char[] keyTable;

    public static String decode(String phase) {
        char[] table = StringDecoder.keyTable;
        int counter = 0;
        if (table == null) {
            StringDecoder.keyTable = new char[32767];
            int value = 3;
            for (int index = 0; index < 32767; index++) {
                // Each entry comes from the previous one and its index; the modulus keeps it
                // within 0 to 62.
                value = (value + (value ^ index) + 92) % 63;
                StringDecoder.keyTable[index] = (char) value;
            }
        }
        char[] tbl = new char[phase.length()];
        char[] stra = phase.toCharArray();
        for (; counter < phase.length(); counter++) {
            tbl[counter] += (char) (stra[counter] ^ StringDecoder.keyTable[counter]);
        }
        return new String(tbl);
    }
}
