// Stand-in for the object of the maker's bundled copy of the json.org library, under the name that the SDK's
// code gives it: named values kept in a map, read and written as text by the platform's org.json.
package app.json;

import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.netflix.android.org.json.JSONException;

public class JsonObject2 {
    public final LinkedHashMap<String, Object> map = new LinkedHashMap<>();

    public JsonObject2() {
    }

    public JsonObject2(JsonTokenReader reader) {
        try {
            read(new JSONObject(reader.text));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    JsonObject2(JSONObject json) throws org.json.JSONException {
        read(json);
    }

    private void read(JSONObject json) throws org.json.JSONException {
        for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
            String key = keys.next();
            map.put(key, wrap(json.get(key)));
        }
    }

    static Object wrap(Object value) throws org.json.JSONException {
        if (value instanceof JSONObject) {
            return new JsonObject2((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return new JsonArray((JSONArray) value);
        }
        return value == JSONObject.NULL ? null : value;
    }

    static Object unwrap(Object value) throws org.json.JSONException {
        if (value instanceof JsonObject2) {
            return ((JsonObject2) value).toJson();
        }
        if (value instanceof JsonArray) {
            return ((JsonArray) value).toJson();
        }
        return value == null ? JSONObject.NULL : value;
    }

    JSONObject toJson() throws org.json.JSONException {
        JSONObject json = new JSONObject();
        for (java.util.Map.Entry<String, Object> entry : map.entrySet()) {
            json.put(entry.getKey(), unwrap(entry.getValue()));
        }
        return json;
    }

    public JsonObject2 putValue(Object value, String key) {
        map.put(key, value);
        return this;
    }

    public Object get(String key) {
        if (!map.containsKey(key)) {
            throw new JSONException("no value for " + key);
        }
        return map.get(key);
    }

    public JsonObject2 getJsonObject(String key) {
        Object value = get(key);
        if (!(value instanceof JsonObject2)) {
            throw new JSONException(key + " is not an object");
        }
        return (JsonObject2) value;
    }

    public JsonObject2 getObject(String key) {
        return getJsonObject(key);
    }

    public JsonArray optArray(String key) {
        Object value = map.get(key);
        return value instanceof JsonArray ? (JsonArray) value : null;
    }

    public String getString(String key) {
        return String.valueOf(get(key));
    }

    public String optString(String key, String fallback) {
        Object value = map.get(key);
        return value == null ? fallback : value.toString();
    }

    public long getLong(String key) {
        Object value = get(key);
        return value instanceof Number ? ((Number) value).longValue() : Long.parseLong(value.toString());
    }

    public int getInt(String key) {
        return (int) getLong(key);
    }

    public String toIndentedString(int indent) {
        try {
            return toJson().toString(indent);
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    @Override
    public String toString() {
        try {
            return toJson().toString();
        } catch (org.json.JSONException e) {
            return null;
        }
    }
}
