package volleyagent

import com.netflix.android.volley.Request

/** Takes a request to send; false when the transport can't take it yet. */
interface HttpClient {
    fun submitRequest(request: Request<*>): Boolean
}
