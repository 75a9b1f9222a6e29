/*
 * Describes one outgoing request (URL, headers, body, interceptors) and serves as its connection
 * source. openConnection creates an HttpConnection, records it in activeRequests and wraps it in a
 * ConnectionWrapper. That wrapper later maps its response stream's hash to the connection in
 * connectionMap. getResponseHeaders looks up that map, passes the connection's header fields to
 * the listener and returns them.
 */
package app.net.msl;

import app.context.AgentProvider;
import app.drm.NetflixContext;
import app.http.ConnectionFactory;
import app.http.DefaultConnectionFactory;
import app.http.HttpConnection;
import app.session.ServiceRegistry;
import app.transport.Connection;
import app.transport.ConnectionSource;

import com.netflix.android.volley.Request;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import volleyagent.VolleyRequestAgent;

public final class HttpRequest implements ConnectionSource {
    static String nullUrlMessage;
    static String separatorA;
    static String separatorB;
    static String toStringPrefix;

    static {
        initStrings(false);
    }


    /**
     * Every connection opened for this request; writers lock the list itself.
     */
    public final ArrayList activeRequests = new ArrayList();
    /**
     * Maps Integer stream hashes to their connections; ConnectionWrapper locks the map while
     * writing.
     */
    public final HashMap connectionMap = new HashMap();

    public final Object body;

    public final Map headers;

    public final HeaderListener listener;

    public final List interceptors;

    public final URL url;

    public final ServiceRegistry session;

    public HttpRequest(ServiceRegistry services, HeaderCollector collector, URL url, Map map, Object obj, List list) {
        // A null URL is rejected with IllegalArgumentException; the other arguments are stored as
        // given.
        if (url == null) {
            throw new IllegalArgumentException(nullUrlMessage);
        } else {
            session = services;
            this.url = url;
            headers = map;
            body = obj;
            interceptors = list;
            listener = collector;
            return;
        }
    }

    public static void initStrings(boolean flag) {
        if (flag) {
            initStrings(false);
        }
        separatorA = ConfigFetcher.f("");
        toStringPrefix = ConfigFetcher.f("");
        separatorB = ConfigFetcher.f("");
        nullUrlMessage = ConfigFetcher.f("");
    }

    /**
     * Returns a new empty HashMap when no connection is registered under the hash. Otherwise it
     * returns the URL connection's header fields as they are, after notifying the listener if one
     * is set.
     */
    public final Map getResponseHeaders(int i) {
        Map<String, List<String>> headermap;
        RequestConnection connection = (RequestConnection) connectionMap.get(Integer.valueOf(i));
        if (connection == null) {
            return new HashMap();
        }
        headermap = ((HttpConnection) connection).urlConnection.getHeaderFields();
        HeaderListener headerListener = listener;
        // The constructor only accepts a HeaderCollector as the listener, so this cast holds.
        if (headerListener != null) {
            ((HeaderCollector) headerListener).onHeaders(headermap);
        }
        if (headermap != null) {
            headermap.size();
            for (Map.Entry<String, List<String>> entry : headermap.entrySet()) {
                String key = entry.getKey();
                List<String> list = entry.getValue();
                int first = 1;
                for (int i1 = 0; i1 < list.size(); i1++) {
                    if (first != 0) {
                        first = 0;
                    }
                    String value = list.get(i1);
                }
            }
        }
        return headermap;
    }


    /**
     * Each call creates a new HttpConnection from this request's URL, header map and body, and
     * adds it to activeRequests before wrapping it.
     */
    public final Connection openConnection() throws IOException {
        AgentProvider provider = ((NetflixContext) session).agentProvider;
        String address = url.toString();
        Map map = headers;
        Object payload = body;
        ConnectionFactory factory = ((VolleyRequestAgent) provider.agent).connectionFactory;
        Request.Priority priority = Request.Priority.LOW;
        ((DefaultConnectionFactory) factory).getClass();
        HttpConnection connection = new HttpConnection(address, map, payload);

        synchronized (activeRequests) {
            activeRequests.add(connection);
        }

        return new ConnectionWrapper(this, connection);
    }

    @Override
    public final String toString() {

        // Produces the prefix, url, separatorA, body, separatorB and interceptors, closed by a
        // brace.
        StringBuilder sb = new StringBuilder(toStringPrefix);
        sb.append(url).append(separatorA).append(body).append(separatorB);
        return sb.append(interceptors).append('}').toString();
    }


}
