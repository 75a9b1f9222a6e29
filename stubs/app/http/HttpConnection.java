// Stand-in for the maker's HTTP connection of a secure message: a POST to the address with the given headers.
package app.http;

import app.net.msl.RequestConnection;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpConnection implements RequestConnection {
    public final HttpURLConnection urlConnection;

    public HttpConnection(String address, Map<String, String> headers, Object payload) throws IOException {
        urlConnection = (HttpURLConnection) new URL(address).openConnection();
        urlConnection.setRequestMethod("POST");
        urlConnection.setDoOutput(true);
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                if (header.getKey() != null && !header.getKey().isEmpty()) {
                    urlConnection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
        }
    }

    public InputStream openInputStream() {
        try {
            return urlConnection.getResponseCode() >= 400 ? urlConnection.getErrorStream() : urlConnection.getInputStream();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
