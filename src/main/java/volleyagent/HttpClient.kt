package volleyagent

import com.netflix.mediaclient.servicemgr.NetflixDataRequest

/** Takes a request to send; false when the transport can't take it yet. */
interface HttpClient {
    fun submitRequest(request: NetflixDataRequest): Boolean
}
