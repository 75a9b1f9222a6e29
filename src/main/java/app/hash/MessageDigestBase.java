package app.hash;

import app.bytes.BlockDigest;

import app.digest.Digest;

/**
 * Base class for block-oriented digests.
 * <p>
 * Provides byte buffering and length tracking. Subclass implements {@code processBlock}.
 */
public abstract class MessageDigestBase implements Digest, BlockDigest {

    // Buffer for one 4-byte word
    public final byte[] buffer = new byte[4];
    /**
     * Stays in 0..3: a word is processed and the position reset as soon as the fourth byte
     * arrives.
     */
    public int bufferPos = 0;

    // Total message length in bytes
    public long byteCount;

    public MessageDigestBase() {
    }

    /**
     * Copies only the base buffering state; subclasses copy their own fields afterwards.
     */
    public MessageDigestBase(MessageDigestBase source) {
        copyFrom(source);
    }

    /**
     * @param source The source message digest from which state should be copied to the receiver.
     */
    public final void copyFrom(MessageDigestBase source) {
        // Assumes both buffers have the same length.
        byte[] s = source.buffer;
        System.arraycopy(s, 0, this.buffer, 0, s.length);
        this.bufferPos = source.bufferPos;
        this.byteCount = source.byteCount;
    }

    /**
     * @param input  Input bytes holding a 4-byte word.
     * @param offset Offset of the word in {@code input}.
     */
    public abstract void processBlock(byte[] input, int offset);

    /**
     * Example: bufferPos = 3, length = 10. The first byte completes the buffered word; endFull =
     * ((10 - 1) & ~3) + 1 = 9, so words start at i = 1 and 5, and byte 9 is buffered.
     */
    public final void update(byte[] input, int offset, int length) {
        int i = 0;
        // A negative length is treated as zero, so nothing is read.
        int end = Math.max(0, length);

        // Fill buffer first
        if (this.bufferPos != 0) {
            while (i < end) {
                buffer[bufferPos++] = input[i++ + offset];
                if (bufferPos == 4) {
                    processBlock(buffer, 0);
                    bufferPos = 0;
                    break;
                }
            }
        }

        // Process full words directly from input
        int endFull = ((end - i) & ~3) + i; // multiple of 4
        // Full words are read in place from input, skipping the copy into buffer.
        for (; i < endFull; i += 4) {
            processBlock(input, offset + i);
        }

        // Buffer the remaining bytes
        for (; i < end; i++) {
            buffer[bufferPos++] = input[i + offset];
        }

        // Counts every byte supplied, including those still waiting in the buffer.
        byteCount += end;
    }

    /**
     * @param input Input byte.
     */
    public final void updateByte(byte input) {
        // The same rules as update, for one byte: a word goes to processBlock as soon as four
        // bytes are buffered.
        final byte[] buf = this.buffer;
        int pos = this.bufferPos;
        this.bufferPos = pos + 1;

        // Write byte into buffer
        buf[pos] = input;

        // Buffer full -> process word
        if (this.bufferPos == buf.length) {
            processBlock(buf, 0);
            this.bufferPos = 0;
        }

        // Update total length
        byteCount++;
    }
}
