/*
 * Adapts a RequestConnection to the transport Connection interface. It opens the response stream
 * lazily and registers it with the owning HttpRequest so that response headers can be found later.
 * The output stream comes straight from the underlying URL connection.
 */
package app.net.msl;

import app.http.HttpConnection;
import app.transport.Connection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

class ConnectionWrapper implements Connection {

	final RequestConnection connection;
	InputStream inputStream;
	final HttpRequest owner;

	public ConnectionWrapper(HttpRequest owner, RequestConnection connection) {
		this.owner = owner;
		this.connection = connection;
		this.inputStream = null;
	}

	@Override
	public OutputStream getOutputStream() throws IOException {
		return ((HttpConnection) connection).urlConnection.getOutputStream();
	}

	@Override
	public InputStream getInputStream() {
		// Only the first call opens and registers the stream; later calls return the same buffered
		// stream, so its hashCode stays valid as the lookup key.
		if (this.inputStream == null) {
			InputStream inputStream = new BufferedInputStream(((HttpConnection) this.connection).openInputStream());
			this.inputStream = inputStream;
			// lets the request find this connection's headers by stream hash
			synchronized (this.owner.connectionMap) {
				this.owner.connectionMap.put(this.inputStream.hashCode(), this.connection);
			}
		}
		return this.inputStream;
	}
}
