package com.netflix.msl.io;

import java.io.IOException;

import com.fasterxml.jackson.core.JsonLocation;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import encoding.TokenSource;

/**
 * Incoming stream decoder.
 */
public abstract class StreamDecoder implements AutoCloseable, TokenSource {
    /** Byte to hex digit map. */
    public static final char[] hexDigits = JsonDecoder.decodeString("").toCharArray();

    /**
     * Get the nesting depth at which the current token appears.
     *
     * @return the nesting depth.
     */
    @Override
    public int currentDepth() {
        return -1;
    }

    /**
     * Check if the decoded data begins with a CBOR self-describe tag.
     *
     * @throws MslEncoderParseException if the data does not begin with a CBOR
     *         self-describe tag.
     */
    @Override
    public void checkSelfDescribeTag() throws MslEncoderParseException {
        // The JSON parser does not enforce this.
    }
    /**
     * Convert bytes to hex and provide the string as a context for the
     * current entity.
     *
     * @return the context, or null if the parser is not at a valid context.
     */
    public final String hexContext() {
        try {
            final JsonLocation loc = getParser().getTokenLocation();
            final Object src = loc.getSourceRef();
            if (!(src instanceof byte[])) return null;

            // Compute the range of bytes containing the current entity.
            final byte[] bytes = (byte[])src;
            final int offset = (new Long(loc.getByteOffset())).intValue();
            final int length = Math.min(bytes.length - offset - 1, 256);
            if (length < 0) return null;
            final byte[] dump = java.util.Arrays.copyOfRange(bytes, offset, length + offset);

            // Dump the bytes.
            final char[] hex = new char[dump.length * 2];
            for (int i = 0; i < dump.length; ++i) {
                final int v = dump[i] & 0xFF;
                hex[i * 2] = hexDigits[v >>> 4];
                hex[i * 2 + 1] = hexDigits[v & 0x0F];
            }
            return new String(hex);
        } catch (final Exception e) {
            return "";
        }
    }

    /* (non-Javadoc)
     * @see java.lang.AutoCloseable#close()
     */
    @Override
    public final void close() throws MslEncoderParseException {
        try {
            getParser().close();
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(JsonDecoder.decodeString(""), e);
        }
    }

    /**
     * Read and return an embedded object token.
     *
     * @return the embedded object.
     * @throws MslEncoderParseException if the current token is not an
     *         embedded object or it cannot be read.
     */
    public final Object readEmbeddedObject() throws MslEncoderParseException {
        final JsonToken token = getParser().getCurrentToken();
        if (token != JsonToken.VALUE_EMBEDDED_OBJECT)
            throw new MslEncoderParseException(JsonDecoder.decodeString("") +
                    token.name() + JsonDecoder.decodeString("") +
                    hexContext());
        try {
            return getParser().getEmbeddedObject();
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(JsonDecoder.decodeString("") +
                    hexContext(), e);
        }
    }

    /**
     * <p>Read the text value for the current token.</p>
     *
     * @return the text value.
     */
    public Object readText() throws IOException {
        return getParser().getText();
    }

    /**
     * @return the JSON parser.
     */
    public abstract JsonParser getParser();

    /**
     * Move to the next token.
     *
     * @return the next token.
     * @throws MslEncoderParseException if the next token cannot be read.
     */
    public final JsonToken nextToken()
            throws MslEncoderParseException {
        try {
            return getParser().nextToken();
        } catch (final IOException e) {
            throw new MslEncoderParseException(JsonDecoder.decodeString("") + hexContext(), e);
        }
    }
}
