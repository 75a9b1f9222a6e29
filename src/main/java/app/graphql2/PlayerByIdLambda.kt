package app.graphql2

import com.netflix.games.NetflixResult
import kotlinx.coroutines.CoroutineScope

/**
 * The body that GraphQLClient runs on the default dispatcher: one player looked up by handle.
 */
internal class PlayerByIdLambda(private val fetcher: PlayerByHandleFetcher) :
    suspend (CoroutineScope) -> NetflixResult<SocialPlayerEntry2> {
    override suspend fun invoke(scope: CoroutineScope) = fetcher.fetch()
}
