/*
 * Fetches suggested friends for the current profile through PresenceListFetcher, saves the entries
 * to the social database and maps them with ResultMapper. The work runs on the default dispatcher
 * once a profile guid is found; a missing guid is logged under the companion's tag and returned as
 * error -3.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.PresenceListFetcher
import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playerdb.SocialDbManager

class SuggestedFriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLClient
) {
    private val socialNetwork: GraphQLCall = socialNetwork

    suspend fun getSuggestedFriends(): NetflixResult<List<SocialPlayer>> {
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.Default) {
                // The cast holds because the field comes from a GraphQLClient parameter; without a
                // repository the result is error -2.
                val graphQLRepository = (socialNetwork as GraphQLClient).repository
                // Without a repository the request cannot be made
                val result: NetflixResult<List<SocialPlayerEntry2>> = if (graphQLRepository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PresenceListFetcher(graphQLRepository, profileGuid).fetch()
                }
                // Entries are cached only on success and before mapping; an error result skips the
                // database.
                result.data?.let { entries ->
                    socialDbManager.saveEntries(entries)
                }
                ResultMapper.mapResults(result)
            }
        } ?: run {
            Log.error(
                APP_GET_SUGGESTED_FRIENDS,
                "Profile guid not found when attempting to get suggested friends"
            )
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    companion object {
        private const val APP_GET_SUGGESTED_FRIENDS = "OperationGetSuggestedFriends"
    }
}
