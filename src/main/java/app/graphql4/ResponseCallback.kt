/*
 * Bridges the Volley listener callbacks back into a suspended coroutine. Each callback resumes the
 * continuation exactly once, either with a built Apollo response or with an exception.
 */
package app.graphql4

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest
import com.apollographql.apollo3.api.http.HttpHeader
import com.apollographql.apollo3.api.http.HttpResponse as NetworkResponse2
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import kotlinx.coroutines.CancellableContinuation
import okio.BufferedSource
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class ResponseCallback(
    private val continuation: CancellableContinuation<NetworkResponse2>,
) : NetflixApolloMslVolleyRequest.ResponseListener {
    /**
     * A null body counts as a failure even when the status code is present. The code goes into the
     * message to help tracing.
     */
    override fun onResponse(code: Int, headers: List<HttpHeader>, body: BufferedSource?) {
        if (body == null) {
            continuation.resumeWithException(NullPointerException("bodySource was null, statusCode = $code"))
        } else {
            // The status code, headers and body are passed through unchanged.
            continuation.resume(
                NetworkResponse2.Builder(code)
                    .body(body)
                    .headers(headers)
                    .build()
            )
        }
    }

    /**
     * Transport failures become an ApolloNetworkException (imported as AuthException), keeping the
     * IOException as its cause.
     */
    override fun onError(ex: IOException) {
        continuation.resumeWithException(
            AuthException("Failed to execute GraphQL http network request", ex)
        )
    }
}
