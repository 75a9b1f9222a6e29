/*
 * Computes a SHA-1 hash. The inherited byte buffering hands each 4-byte group to processBlock,
 * which packs it into a big-endian word in schedule, and every sixteenth word triggers compress,
 * which folds the 64-byte block into the five state words. digest pads the message, appends the
 * bit length, writes 20 bytes and then calls reset, so the same object can hash a new message.
 */
package app.hash;

import app.bytes.LittleEndianCodec;

public final class Sha1Digest extends MessageDigestBase {
    public int state0;
    public int state1;
    public int state2;
    public int state3;
    public int state4;
    /**
     * Slots 0 to 15 hold the current block's message words and compress fills 16 to 79 with the
     * expanded schedule. Slots from wordIndex up to 15 stay zero between blocks, and digest relies
     * on that when padding.
     */
    public final int[] schedule = new int[80];
    /**
     * Counts the words already stored for the current block; it is 0 to 15 between calls and
     * reaches 16 only just before compress resets it.
     */
    public int wordIndex;

    public Sha1Digest() {
        reset();
    }

    public Sha1Digest(Sha1Digest source) {
        // The base constructor copies the pending bytes and byte count, and copyStateFrom then
        // copies the chaining words and partial block, so the copy continues the same message on
        // its own.
        super(source);
        copyStateFrom(source);
    }

    @Override
    public final void processBlock(byte[] input, int offset) {
        // Convert 4 bytes to a 32-bit big-endian word
        int a = (input[offset] & 0xFF);
        a <<= 8;
        a |= (input[offset + 1] & 0xFF);
        a <<= 8;
        a |= (input[offset + 2] & 0xFF);
        a <<= 8;
        a |= (input[offset + 3] & 0xFF);
        schedule[wordIndex] = a;

        // Full block collected (16 words = 64 bytes)
        if (++wordIndex == 16) {
            // A full 64-byte block is ready, and compress consumes it and sets wordIndex back to
            // 0.
            compress();
        }
    }

    public final void compress() {
        // Expand the message schedule
        for (int i = 16; i < 80; i++) {
            // Each expanded word is the XOR of four earlier words rotated left by one bit, so
            // words 16 to 79 are rebuilt on every call and never need clearing.
            int temp = schedule[i - 3] ^ schedule[i - 8] ^ schedule[i - 14] ^ schedule[i - 16];
            schedule[i] = (temp << 1) | (temp >>> 31);
        }

        int a = state0;
        int b = state1;
        int c = state2;
        int d = state3;
        int e = state4;

        int idx = 0;

        // Each iteration does five steps and renames the roles of a to e instead of shifting
        // values, so four iterations cover one 20-step stage and leave the variables in their
        // starting roles; idx runs from 0 to 80 across the four stages.
        for (int j = 0; j < 4; j++) {
            // Round 1
            e += (a << 5 | a >>> 27) + (b & c | ~b & d) + schedule[idx++] + 1518500249;
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a & b | ~a & c) + schedule[idx++] + 1518500249;
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e & a | ~e & b) + schedule[idx++] + 1518500249;
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d & e | ~d & a) + schedule[idx++] + 1518500249;
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c & d | ~c & e) + schedule[idx++] + 1518500249;
            c = (c << 30 | c >>> 2);
        }

        // Steps 20 to 39 mix with parity, the XOR of the three words.
        for (int j = 0; j < 4; j++) {
            // Round 2
            e += (a << 5 | a >>> 27) + (b ^ c ^ d) + schedule[idx++] + 1859775393;
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a ^ b ^ c) + schedule[idx++] + 1859775393;
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e ^ a ^ b) + schedule[idx++] + 1859775393;
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d ^ e ^ a) + schedule[idx++] + 1859775393;
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c ^ d ^ e) + schedule[idx++] + 1859775393;
            c = (c << 30 | c >>> 2);
        }

        // Steps 40 to 59 mix with the bitwise majority of the three words.
        for (int j = 0; j < 4; j++) {
            // Round 3
            e += (a << 5 | a >>> 27) + (b & c | b & d | c & d) + schedule[idx++] + -1894007588;
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a & b | a & c | b & c) + schedule[idx++] + -1894007588;
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e & a | e & b | a & b) + schedule[idx++] + -1894007588;
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d & e | d & a | e & a) + schedule[idx++] + -1894007588;
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c & d | c & e | d & e) + schedule[idx++] + -1894007588;
            c = (c << 30 | c >>> 2);
        }

        for (int j = 0; j < 4; j++) {
            // Round 4
            e += (a << 5 | a >>> 27) + (b ^ c ^ d) + schedule[idx++] + -899497514;
            b = (b << 30 | b >>> 2);

            d += (e << 5 | e >>> 27) + (a ^ b ^ c) + schedule[idx++] + -899497514;
            a = (a << 30 | a >>> 2);

            c += (d << 5 | d >>> 27) + (e ^ a ^ b) + schedule[idx++] + -899497514;
            e = (e << 30 | e >>> 2);

            b += (c << 5 | c >>> 27) + (d ^ e ^ a) + schedule[idx++] + -899497514;
            d = (d << 30 | d >>> 2);

            a += (b << 5 | b >>> 27) + (c ^ d ^ e) + schedule[idx++] + -899497514;
            c = (c << 30 | c >>> 2);
        }

        // Adding the working values back into the state chains this block onto all earlier blocks.
        state0 += a;
        state1 += b;
        state2 += c;
        state3 += d;
        state4 += e;
        wordIndex = 0;

        // Reset schedule
        for (int i = 0; i < 16; i++) {
            // Clearing the 16 message slots makes the unused words of a partly filled final block
            // read as zero in digest.
            schedule[i] = 0;
        }
    }

    /**
     * @param source The source from which state should be copied to the receiver.
     */
    public final void copyStateFrom(Sha1Digest source) {
        this.state0 = source.state0;
        this.state1 = source.state1;
        this.state2 = source.state2;
        this.state3 = source.state3;
        this.state4 = source.state4;
        System.arraycopy(source.schedule, 0, this.schedule, 0, source.schedule.length);
        this.wordIndex = source.wordIndex;
    }

    /**
     * Also clears the inherited buffer and counters, so calling it drops any unfinished message.
     */
    public final void reset() {
        byteCount = 0;
        bufferPos = 0;
        for (int i = 0; i < buffer.length; i++) {
            buffer[i] = 0;
        }

        // Initialize SHA1 state
        state0 = 1732584193;
        state1 = -271733879;
        state2 = -1732584194;
        state3 = 271733878;
        state4 = -1009589776;

        wordIndex = 0;
        for (int j = 0; j != schedule.length; j++) {
            schedule[j] = 0;
        }
    }

    public final void digest(byte[] out, final int offset) {
        // The length is taken before padding because updateByte also increments byteCount; a
        // 3-byte message gives 24.
        long bitLength = byteCount << 3;

        // Appends the 0x80 marker and then zero bytes until the word is complete, so the marker
        // always ends up in a stored word.
        updateByte((byte) 128);
        while (bufferPos != 0) {
            updateByte((byte) 0);
        }
        // With wordIndex at 15, only one slot is left and the 64-bit length cannot fit, so this
        // block is compressed as it is and the length goes into a fresh zeroed block. For example,
        // a 56-byte message leaves wordIndex at 14, and the marker word raises it to 15.
        if (wordIndex > 14) {
            compress();
        }

        // The bit length fills the last two words, high half first.
        schedule[14] = (int) (bitLength >>> 32);
        schedule[15] = (int) bitLength;

        compress();
        byte[] b_out = out;
        // Writes the five state words at offset, offset+4 up to offset+16, so out needs 20 bytes
        // starting at offset.
        LittleEndianCodec.writeIntBE(b_out, state0, 0 + offset);
        LittleEndianCodec.writeIntBE(b_out, state1, 4 + offset);
        LittleEndianCodec.writeIntBE(b_out, state2, 8 + offset);
        LittleEndianCodec.writeIntBE(b_out, state3, 12 + offset);
        LittleEndianCodec.writeIntBE(b_out, state4, 16 + offset);

        reset();

    }
}
