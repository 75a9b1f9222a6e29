package app.graphql4

import com.netflix.nfgsdk.internal.graphql.impl.request.NetflixApolloMslVolleyRequest

/**
 * auto-cancel the request if the coroutine is cancelled, see `invokeOnCancellation`
 */
internal class CancelHandler(
    private val request: NetflixApolloMslVolleyRequest,
) : (Throwable?) -> Unit {
    /**
     * The cause is ignored. Any cancellation, with or without a cause, calls request.cancel().
     */
    fun onCancel(cause: Throwable?) {
        request.cancel()
    }

    override fun invoke(cause: Throwable?) {
        onCancel(cause)
    }
}
