/*
 * Reads an int stored least significant byte first and writes one most significant byte first,
 * each using four bytes from offset.
 */
package app.bytes;

public abstract class LittleEndianCodec {
    public static int readIntLE(byte[] buffer, int offset) {
        // The low three bytes are masked to undo sign extension, and the top byte's extra bits
        // shift out, so bytes 01 02 03 04 read as 0x04030201.
        return (buffer[offset] & 255)
                | ((buffer[offset + 1] & 255) << 8)
                | ((buffer[offset + 2] & 255) << 16)
                | ((buffer[offset + 3]) << 24);
    }

    // Writes the value most significant byte first.
    public static void writeIntBE(byte[] buffer, int value, int offset) {
        buffer[offset] = (byte) (value >>> 24);
        buffer[offset + 1] = (byte) (value >>> 16);
        buffer[offset + 2] = (byte) (value >>> 8);
        buffer[offset + 3] = (byte) value;
    }
}
