package com.netflix.msl.io;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonToken;

import encoding.ArrayValue;
import encoding.KnownField;
import app.encoding.Token;
import encoding.TokenSource;

/**
 * Parses a tree of values from a stream decoder.
 *
 */
public final class ValueTreeParser implements AutoCloseable {
    /** The object depth error message. */
    static String objectDepthError;
    /** The missing token error message. */
    static String missingTokenError;
    /** The null token error message. */
    static String nullTokenError;
    /** The integer number error message. */
    static String integerNumberError;
    /** The floating point number error message. */
    static String floatNumberError;
    /** The unsupported token type message suffix. */
    static String unsupportedTypeSuffix;
    /** The unexpected token prefix. */
    static String unexpectedTokenPrefix;
    /** The missing value error message prefix. */
    static String missingValueError;
    /** The value read error message prefix. */
    static String valueReadError;
    /** The bad array depth error message prefix. */
    static String arrayDepthError;
    /** The too many elements error message prefix. */
    static String tooManyElementsError;
    /** The invalid container error message. */
    static String invalidContainerError;
    /** The array element start expected error message prefix. */
    static String arrayStartExpected;
    /** The object start expected error message prefix. */
    static String objectStartExpected;
    /** The field name read error message prefix. */
    static String fieldNameReadError;
    /** The field name expected error message prefix. */
    static String fieldNameExpected;
    /** The field index read error message prefix. */
    static String fieldIndexReadError;
    /** The field index too large message prefix. */
    static String fieldIndexTooLarge;

    static {
        initMessages(false);
    }

    public static void initMessages(boolean force) {
        if(force)
            initMessages(false);

        objectDepthError = JsonDecoder.decodeString("");
        unexpectedTokenPrefix = JsonDecoder.decodeString("");
        tooManyElementsError = JsonDecoder.decodeString("");
        nullTokenError = JsonDecoder.decodeString("");
        valueReadError = JsonDecoder.decodeString("");
        fieldIndexReadError = JsonDecoder.decodeString("");
        fieldIndexTooLarge = JsonDecoder.decodeString("");
        arrayDepthError = JsonDecoder.decodeString("");
        integerNumberError = JsonDecoder.decodeString("");
        fieldNameReadError = JsonDecoder.decodeString("");
        unsupportedTypeSuffix = JsonDecoder.decodeString("");
        objectStartExpected = JsonDecoder.decodeString("");
        missingTokenError = JsonDecoder.decodeString("");
        fieldNameExpected = JsonDecoder.decodeString("");
        floatNumberError = JsonDecoder.decodeString("");
        arrayStartExpected = JsonDecoder.decodeString("");
        invalidContainerError = JsonDecoder.decodeString("");
        missingValueError = JsonDecoder.decodeString("");
    }

    /** Token source for current token. */
    public final TokenSource source;

    /**
     * Create a new value tree parser.
     *
     * @param ctx stream decoder.
     * @throws MslEncoderParseException if there is an error preparing the parser.
     */
    public ValueTreeParser(final StreamDecoder ctx)
            throws MslEncoderParseException {
        source = ctx;
        skipToken();
    }

    /**
     * <p>Parses the current MSL value from the context.</p>
     *
     * @param depth the entity nesting depth.
     * @return the parsed value.
     * @throws MslEncoderParseException if the stream cannot be parsed
     *         correctly.
     */
    public final Object readValue(final int depth)
            throws MslEncoderParseException
    {
        final JsonToken valueToken = ((StreamDecoder)source).getParser().getCurrentToken();
        if (valueToken == null)
            throw new MslEncoderParseException(nullTokenError + ((StreamDecoder)source).hexContext());

        // Parse objects.
        if (valueToken == JsonToken.START_OBJECT) return readObject(depth + 1);
        // Parse arrays.
        if (valueToken == JsonToken.START_ARRAY) {
            final int nextDepth = depth + 1;
            if (nextDepth > 16)
                throw new MslEncoderParseException(arrayDepthError + ((StreamDecoder)source).hexContext());
            final StreamDecoder ctx = (StreamDecoder)source;
            if (ctx.getParser().getCurrentToken() != JsonToken.START_ARRAY)
                throw new MslEncoderParseException(arrayStartExpected + ctx.hexContext());

            // Verify we aren't too far nested.
            checkNesting();

            // Read values until the end of the array is encountered.
            final ArrayList<Object> array = new ArrayList<Object>();
            int count = 0;
            while (((StreamDecoder)source).nextToken() != JsonToken.END_ARRAY) {
                if (++count > 32)
                    throw new MslEncoderParseException(tooManyElementsError + ((StreamDecoder)source).hexContext());
                array.add(readValue(nextDepth));
            }
            try {
                return new ArrayValue(array);
            } catch (final IllegalArgumentException e) {
                throw new MslEncoderParseException(invalidContainerError);
            }
        }

        // Parse elements.
        final StreamDecoder ctx = (StreamDecoder)source;
        final String unexpectedToken = unexpectedTokenPrefix;
        final String integerNumber = integerNumberError;
        final String floatingPointNumber = floatNumberError;

        // Parse value tokens.
        final JsonToken token = ctx.getParser().getCurrentToken();
        if (token == null)
            throw new MslEncoderParseException(missingValueError + ctx.hexContext());
        Object element;
        try {
            switch (token) {
                case VALUE_EMBEDDED_OBJECT:
                    element = ctx.readEmbeddedObject();
                    break;
                case VALUE_STRING:
                    element = ctx.readText();
                    break;
                case VALUE_NUMBER_INT: {
                    final JsonParser.NumberType dataType = ctx.getParser().getNumberType();
                    if (dataType == JsonParser.NumberType.INT) {
                        element = ctx.getParser().getIntValue();
                    } else if (dataType == JsonParser.NumberType.LONG) {
                        element = ctx.getParser().getLongValue();
                    } else {
                        throw new MslEncoderParseException(integerNumber + ctx.hexContext());
                    }
                    break;
                }
                case VALUE_NUMBER_FLOAT: {
                    final JsonParser.NumberType dataType = ctx.getParser().getNumberType();
                    if (dataType == JsonParser.NumberType.DOUBLE) {
                        element = ctx.getParser().getDoubleValue();
                    } else if (dataType == JsonParser.NumberType.FLOAT) {
                        element = ctx.getParser().getFloatValue();
                    } else {
                        throw new MslEncoderParseException(floatingPointNumber + ctx.hexContext());
                    }
                    break;
                }
                case VALUE_TRUE:
                case VALUE_FALSE:
                    element = ctx.getParser().getBooleanValue();
                    break;
                case VALUE_NULL:
                    element = null;
                    break;
                default:
                    throw new MslEncoderParseException(unexpectedToken + token.name() +
                            unsupportedTypeSuffix + ctx.hexContext());
            }
        }catch ( final IOException e ) {
            throw new MslEncoderParseException(valueReadError + ctx.hexContext(), e);
        }

        // Return the value.
        return element;
    }

    /**
     * <p>Parse an object.</p>
     *
     * @param depth the object nesting depth.
     * @return the parsed object.
     * @throws MslEncoderParseException if the JSON stream cannot be parsed
     *         correctly.
     */
    public final Token readObject(final int depth)
            throws MslEncoderParseException {
        if (depth > 16) {
            throw new MslEncoderParseException(objectDepthError + ((StreamDecoder)source)
                    .hexContext());
        }

        // Verify we are starting the object correctly.
        final StreamDecoder ctx = (StreamDecoder)source;
        if (ctx.getParser().getCurrentToken() != JsonToken.START_OBJECT)
            throw new MslEncoderParseException(objectStartExpected + ctx.hexContext());

        // Verify we aren't too far nested.
        checkNesting();

        // Read key-value pairs until the end of the object is encountered.
        final Map<Object,Object> object = new HashMap<Object,Object>();
        int count = 0;
        while (((StreamDecoder)source).nextToken() != JsonToken.END_OBJECT) {
            if (++count > 32)
                throw new MslEncoderParseException(tooManyElementsError + ((StreamDecoder)source).hexContext());

            // Verify this is the start of an object element.
            if (((StreamDecoder)source).getParser().getCurrentToken() != JsonToken.FIELD_NAME)
                throw new MslEncoderParseException(fieldNameExpected + ((StreamDecoder)source).hexContext());

            // Read the key, converting to a known field if possible.
            final StreamDecoder fieldCtx = (StreamDecoder)source;
            int field = 0;
            try {
                field = fieldCtx.getParser().getTextLength();
            } catch (final IOException e) {
                throw new MslEncoderParseException(fieldIndexReadError, e);
            }
            if (field > 64)
                throw new MslEncoderParseException(fieldIndexTooLarge + ((StreamDecoder)source).hexContext());
            final StreamDecoder keyCtx = (StreamDecoder)source;
            String key = null;
            try {
                key = keyCtx.getParser().getCurrentName();
            } catch (final IOException e) {
                throw new MslEncoderParseException(fieldNameReadError + keyCtx.hexContext(), e);
            }

            // An all-digit key is replaced by the name of the known field
            // with that id, if there is one.
            String knownName = null;
            if (key != null && key.length() != 0) {
                boolean numeric = true;
                for (int i = 0; i < key.length(); ++i) {
                    if (!Character.isDigit(key.charAt(i))) {
                        numeric = false;
                        break;
                    }
                }
                if (numeric) {
                    try {
                        final KnownField known = (KnownField) KnownField.BY_ID.get(Integer.parseInt(key));
                        if (known != null) knownName = known.name();
                    } catch (final NumberFormatException e) {
                        // Too large to be a known field id.
                    }
                }
            }
            if (knownName != null) key = knownName;

            // Read the value.
            ((StreamDecoder)source).nextToken();
            final Object value = readValue(depth);

            // Add the key-value pair.
            object.put(key, value);
        }

        // Return the map.
        try {
            return new Token(object);
        } catch (final IllegalArgumentException e) {
            throw new MslEncoderParseException(invalidContainerError);
        }
    }

    /**
     * <p>Move to the next token in the stream.</p>
     *
     * @throws MslEncoderParseException if the stream cannot be parsed
     *         correctly.
     */
    public final void skipToken()
            throws MslEncoderParseException
    {
        ((StreamDecoder)source).nextToken();
    }

    /* (non-Javadoc)
     * @see java.lang.AutoCloseable#close()
     */
    @Override
    public final void close() throws MslEncoderParseException {
        ((StreamDecoder)source).close();
    }

    /**
     * <p>Verify the current entity nesting is valid.</p>
     *
     * @throws MslEncoderParseException if the nesting depth is unavailable
     *         or exceeds the maximum element count.
     */
    public final void checkNesting() throws MslEncoderParseException {
        final int nested = source.currentDepth();

        // If the current token is invalid, the stream is corrupt or
        // we are at the end of the stream.
        if (nested == Integer.MIN_VALUE) {
            throw new MslEncoderParseException(missingTokenError + ((StreamDecoder)source)
                    .hexContext());
        }

        // Reject the entity if the current nesting depth is too large.
        if (nested > 32) {
            throw new MslEncoderParseException(tooManyElementsError + ((StreamDecoder)source)
                    .hexContext());
        }
    }
}
