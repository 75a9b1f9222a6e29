// Stand-in for the array of the maker's bundled copy of the json.org library, under the name that the SDK's code
// gives it: its values kept in a list, read and written as text by the platform's org.json.
package app.json;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;

import org.json.JSONArray;

import com.netflix.android.org.json.JSONException;

public class JsonArray {
    public final ArrayList<Object> values = new ArrayList<>();

    public JsonArray() {
    }

    public JsonArray(JsonTokenReader reader) {
        try {
            read(new JSONArray(reader.text));
        } catch (org.json.JSONException e) {
            throw new JSONException(e);
        }
    }

    JsonArray(JSONArray json) throws org.json.JSONException {
        read(json);
    }

    private void read(JSONArray json) throws org.json.JSONException {
        for (int i = 0; i < json.length(); i++) {
            values.add(JsonObject2.wrap(json.get(i)));
        }
    }

    JSONArray toJson() throws org.json.JSONException {
        JSONArray json = new JSONArray();
        for (Object value : values) {
            json.put(JsonObject2.unwrap(value));
        }
        return json;
    }

    public Object get(int index) {
        return values.get(index);
    }

    public JsonObject2 getObject(int index) {
        Object value = values.get(index);
        if (!(value instanceof JsonObject2)) {
            throw new JSONException(index + " is not an object");
        }
        return (JsonObject2) value;
    }

    public Writer write(Writer writer, int indentFactor, int indent) {
        try {
            writer.write(toJson().toString(indentFactor));
            return writer;
        } catch (org.json.JSONException | IOException e) {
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
