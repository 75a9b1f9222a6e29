/*
 * Immutable pair of a response body and its header map, as returned by executeAndRead.
 */
package app.net.msl;

import java.util.Map;

public final class HttpResult
{
	public final byte[] body;
	public final Map headers;

	public HttpResult(byte[] body, Map headers) {
		this.body = body;
		this.headers = headers;
	}
}
