// Stand-in for the maker's secure-message library's encoder factory: objects are written as JSON text and read
// back from it (org.json does the work).
package app.encoding;

import com.netflix.msl.io.MslEncoderException;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageBuilder {
    public Token newToken() {
        return new Token();
    }

    public byte[] encode(Token token, MessageContext context) throws MslEncoderException {
        try {
            return toJson(token).toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException e) {
            throw new MslEncoderException("encode", e);
        }
    }

    public Token parse(byte[] data) throws MslEncoderException {
        try {
            return fromJson(new JSONObject(new String(data, StandardCharsets.UTF_8)));
        } catch (JSONException e) {
            throw new MslEncoderException("parse", e);
        }
    }

    private static JSONObject toJson(Token token) throws JSONException, MslEncoderException {
        JSONObject json = new JSONObject();
        for (Map.Entry<Object, Object> entry : token.values.entrySet()) {
            Object value = entry.getValue();
            if (value instanceof Token) {
                value = toJson((Token) value);
            } else if (value instanceof HeaderSource) {
                value = toJson(((HeaderSource) value).toToken(new MessageBuilder(), MessageContext.JSON));
            } else if (value instanceof byte[]) {
                value = java.util.Base64.getEncoder().encodeToString((byte[]) value);
            }
            json.put(String.valueOf(entry.getKey()), value);
        }
        return json;
    }

    private static Token fromJson(JSONObject json) throws JSONException {
        Map<Object, Object> values = new HashMap<>();
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            Object value = json.get(key);
            values.put(key, value instanceof JSONObject ? fromJson((JSONObject) value) : value);
        }
        return new Token(values);
    }
}
