package com.netflix.msl.io;

import com.netflix.msl.MslInternalException;

import java.io.IOException;
import java.io.InputStream;

import com.fasterxml.jackson.dataformat.cbor.CBORParser;
import com.fasterxml.jackson.dataformat.cbor.CBORReadContext;

import com.fasterxml.jackson.core.JsonParser;

import encoding.CborFactory;

/**
 * CBOR incoming stream decoder.
 */
public final class CborDecoder extends StreamDecoder {
    /** CBOR parser. */
    public final CBORParser reader;

    /** The self-describe tag error message prefix. */
    static String tagErrorPrefix;
    /** The error message when no nesting information is available. */
    static String nullStreamMessage;
    /** The parse error message. */
    static String parseErrorMessage;

    static {
        initStatics(false);
    }

    /**
     * Create a new CBOR incoming stream decoder.
     *
     * @param in input stream.
     * @throws MslEncoderParseException if there is an error initializing the
     *         decoder.
     */
    public CborDecoder(final InputStream in) throws MslEncoderParseException {
        try {
            reader = CborFactory.instance().createParser(in);
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(parseErrorMessage, e);
        }
    }

    /**
     * Create a new CBOR incoming stream decoder.
     *
     * @param bytes input.
     * @throws MslEncoderParseException if there is an error initializing the
     *         decoder.
     */
    public CborDecoder(final byte[] bytes) throws MslEncoderParseException {
        try {
            reader = CborFactory.instance().createParser(bytes);
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(parseErrorMessage, e);
        }
    }

    public static void initStatics(boolean force) {
        if (force) {
            initStatics(false);
        }
        tagErrorPrefix = JsonDecoder.decodeString("");
        parseErrorMessage = JsonDecoder.decodeString("");
        nullStreamMessage = JsonDecoder.decodeString("");
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.StreamDecoder#currentDepth()
     */
    @Override
    public final int currentDepth() {
        final CBORReadContext tag = reader.getParsingContext();
        if (tag == null) throw new MslInternalException(nullStreamMessage);
        int nested = tag.getNestingDepth();
        if (nested < 0) nested = Integer.MIN_VALUE;
        return nested;
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.StreamDecoder#checkSelfDescribeTag()
     */
    @Override
    public final void checkSelfDescribeTag() throws MslEncoderParseException {
        // 55799 is the CBOR self-describe tag.
        if (reader.getCurrentTag() != 55799) {
            throw new MslEncoderParseException(tagErrorPrefix
                    + hexContext());
        }
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.StreamDecoder#getParser()
     */
    @Override
    public final JsonParser getParser() {
        return reader;
    }
}
