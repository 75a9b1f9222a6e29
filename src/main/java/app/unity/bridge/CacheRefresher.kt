/*
 * Adds timing marks to a request trace around each network call. The trace id comes from a request
 * header. When that header is missing, the request just passes through.
 */
package app.unity.bridge

import com.unity3d.player.UnityPlayerActivity
import http.NetworkRequest2
import http.NetworkResponse2
import network.Interceptor
import network.Transport
import org.json.JSONObject

internal class CacheRefresher(
    private val host: ExecuteContinuation,
) : Interceptor {
    override suspend fun intercept(request: NetworkRequest2, transport: Transport): NetworkResponse2 {
        val ei = UnityPlayerActivity.adjustValue("0015191601130C22171A")
        // Only the first header with this name is used.
        val extra = request.headers().firstOrNull { it.name() == UnityPlayerActivity.adjustValue("365D23041A070B0C0A40041F000D0809025C0D1C43141D041524111A19020F2705") }
        val id = extra?.value()
        // Marks the start before the transport runs. A trace id with no entry in traces is
        // skipped.
        id?.let { host.tracker.traces[it]?.mark(ei) }
        // If proceed throws, no record or end mark is written for this trace.
        val res = transport.proceed(request)
        if (id != null) {
            host.tracker.traces[id]?.let { meta ->
                meta.record(ei, JSONObject().apply { put(UnityPlayerActivity.adjustValue("1C151C140B12133A1B0A"), id) })
            }
            host.tracker.traces[id]?.mark(UnityPlayerActivity.adjustValue("1E111F120B33021602011E1E04"))
        }
        return res
    }
}
