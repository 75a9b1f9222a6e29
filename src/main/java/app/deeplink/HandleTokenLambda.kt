package app.deeplink

/**
 * Coroutine body that hands [deepLink] and [appResume] to [client].
 *
 * @param [client] the client that processes the link
 * @param [deepLink] the link to process
 * @param [appResume] flag forwarded together with [deepLink]
 */
internal class HandleTokenLambda(
    private val client: DeepLinksClientImpl,
    private val deepLink: String,
    private val appResume: Boolean
) {
    /**
     * Suspends until processDeepLink returns, passing deepLink and appResume as captured at
     * construction.
     */
    suspend operator fun invoke() {
        client.processDeepLink(deepLink, appResume)
    }
}
