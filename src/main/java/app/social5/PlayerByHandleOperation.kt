/*
 * Looks up a single player by handle for the current profile through PlayerByHandleFetcher, saves
 * the returned entry to the social database and converts it to a SocialPlayer result. All three
 * steps run in one default-dispatcher context after the profile guid is read from the user agent.
 * Failures surface as error codes: -3 for no profile guid, -2 for no GraphQL repository, -1 when
 * the response has neither data nor error, and otherwise the fetcher's own code and message.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.PlayerByHandleFetcher
import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playerdb.SocialDbManager

class PlayerByHandleOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLClient
) {
    private val socialNetwork: GraphQLCall = socialNetwork

    suspend fun getPlayerByHandle(query: String): NetflixResult<SocialPlayer> {
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.Default) {
                // The cast holds because the field is set from a GraphQLClient parameter; a null
                // repository yields error -2 instead of a fetch.
                val graphQLRepository = (socialNetwork as GraphQLClient).repository
                // Without a repository the request cannot be made
                val result: NetflixResult<SocialPlayerEntry2> = if (graphQLRepository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PlayerByHandleFetcher(graphQLRepository, profileGuid, query).fetch()
                }
                result.let {
                    // Saved before mapping, so the cache is updated even if the caller discards
                    // the result.
                    it.data?.let { event ->
                        socialDbManager.saveEvent(event)
                    }
                    // Data is checked first, so an entry returned alongside an error still counts
                    // as success.
                    it.data?.let { event ->
                        NetflixResult.withData(
                            SocialPlayer(
                                event.ucid,
                                event.handle,
                                event.avatarUrl,
                                socialEvidences = event.socialEvidences,
                                socialRelationship = event.socialRelationship,
                                presenceAppTitle = event.presenceAppTitle,
                                presenceAppId = event.presenceAppId
                            )
                        )
                    } ?: it.error?.let { error ->
                        NetflixResult.withError(error.code, error.message)
                    } ?: NetflixResult.withError(-1, "Unknown error")
                }
            }
        } ?: run {
            Log.error(
                "OperationGetIncomingInvites",
                "Profile guid not found when attempting to get the player by handle"
            )
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }
}
