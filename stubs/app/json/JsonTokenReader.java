// Stand-in for the tokener of the maker's bundled copy of the json.org library: the text that an object or an
// array is read from.
package app.json;

import java.io.IOException;
import java.io.Reader;
import java.io.StringWriter;

import com.netflix.android.org.json.JSONException;

public class JsonTokenReader {
    final String text;

    public JsonTokenReader(Reader reader) {
        StringWriter out = new StringWriter();
        char[] buffer = new char[4096];
        try {
            for (int n; (n = reader.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            throw new JSONException(e);
        }
        text = out.toString();
    }
}
