package com.netflix.msl.io;

import java.io.IOException;
import java.io.InputStream;

import com.fasterxml.jackson.core.JsonParser;

import encoding.JsonParserFactory;
import encoding.TextValue;

/**
 * JSON incoming stream decoder.
 */
public final class JsonDecoder extends StreamDecoder {

    /** JSON parser. */
    public final JsonParser parser;

    /** The parse error message. */
    static String parseErrorMessage;

    /** Table used to decode the message strings. */
    public static char[] decodeTable;

    static {
        initStatics(false);
    }

    /**
     * Create a new JSON incoming stream decoder.
     *
     * @param in input stream.
     * @throws MslEncoderParseException if there is an error initializing the
     *         decoder.
     */
    public JsonDecoder(final InputStream in) throws MslEncoderParseException {
        try {
            parser = JsonParserFactory.instance().createParser(in);
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(parseErrorMessage, e);
        }
    }

    /**
     * Create a new JSON incoming stream decoder.
     *
     * @param json JSON bytes.
     * @throws MslEncoderParseException if there is an error initializing the
     *         decoder.
     */
    public JsonDecoder(final byte[] json) throws MslEncoderParseException {
        try {
            parser = JsonParserFactory.instance().createParser(json);
            parser.configure(JsonParser.Feature.ALLOW_SINGLE_QUOTES, true);
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(parseErrorMessage, e);
        }
    }

    public static void initStatics(boolean force) {
        if (force) {
            initStatics(false);
        }
        parseErrorMessage = decodeString("");
    }

    public static String decodeString(String s) {
        if (decodeTable == null) {
            decodeTable = new char[0x7fff];
            int key = 3;
            for (int i = 0; i < 0x7fff; i++) {
                key = (key + (key ^ i) + 56) % 63;
                decodeTable[i] = (char) key;
            }
        }

        final char[] ret = new char[s.length()];
        final char[] chars = s.toCharArray();
        for (int i = 0; i < s.length(); i++) {
            ret[i] += (char) (chars[i] ^ decodeTable[i]);
        }
        return new String(ret);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.StreamDecoder#readText()
     */
    @Override
    public final Object readText() throws IOException {
        final String v = parser.getText();
        return new TextValue(v);
    }

    /* (non-Javadoc)
     * @see com.netflix.msl.io.StreamDecoder#getParser()
     */
    @Override
    public final JsonParser getParser() {
        return parser;
    }
}
