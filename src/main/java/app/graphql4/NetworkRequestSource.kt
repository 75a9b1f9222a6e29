/*
 * Adapts Apollo's HttpEngine to a Volley-based client by suspending each GraphQL request until a
 * listener resumes it. The request is wrapped with a ResponseCallback and submitted; the callback
 * later resumes the coroutine with a response or an error.
 */
package app.graphql4

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.unity3d.player.UnityPlayerActivity
import volleyagent.HttpClient
import volleyagent.VolleyRequestAgent
import com.apollographql.apollo3.api.http.HttpRequest as NetworkRequest2
import com.apollographql.apollo3.api.http.HttpResponse as NetworkResponse2
import java.io.IOException
import kotlinx.coroutines.suspendCancellableCoroutine
import com.apollographql.apollo3.network.http.HttpEngine as NetworkClient

internal class NetworkRequestSource(
    private val client: HttpClient,
) : NetworkClient {
    override suspend fun execute(request: NetworkRequest2): NetworkResponse2 = suspendCancellableCoroutine {
        val listener = ResponseCallback(it)
        val volleyRequest = NetflixApolloMslVolleyRequest(request, listener)
        // The client must be a VolleyRequestAgent, or this cast throws. A rejected submission
        // fails the call at once with an IOException.
        if (! (client as VolleyRequestAgent).submitRequest(volleyRequest)) {
            listener.onError(IOException(UnityPlayerActivity.adjustValue("2D1F180D0A41090A064E1109054E150845031B15180442410B0C190B1C14411D0409011B00174D1606040945021C1F0B080204470B1D1A501F040F051E5A")))
        }
        // Registered after submission, so cancelling the coroutine also cancels the in-flight
        // Volley request.
        it.invokeOnCancellation(CancelHandler(volleyRequest))
    }

    /**
     * Nothing is held here that needs releasing.
     */
    override fun dispose() {}
}
