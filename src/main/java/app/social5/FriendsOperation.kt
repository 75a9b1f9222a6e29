/*
 * Fetches one friend of the current profile matching a query, caches the returned entry in the
 * social database, and converts it to a SocialPlayer result. The network call, the save and the
 * mapping run together on the default dispatcher, so getFriends must be called from a coroutine.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import playerdb.SocialDbManager

class FriendsOperation(
    context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLClient
) {
    private val socialNetwork: GraphQLCall = socialNetwork

    suspend fun getFriends(query: String): NetflixResult<SocialPlayer> {
        // A null user agent or profile guid skips the request entirely and falls to the elvis
        // branch, which returns error -3.
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.Default) {
                socialNetwork.getFriends(profileGuid, query).let {
                    // Saving happens before mapping, so the entry is cached even though callers
                    // only receive the SocialPlayer copy.
                    it.data?.let { event ->
                        socialDbManager.saveEvent(event)
                    }
                    // Data wins over error; if the response carries neither, the result is error
                    // -1.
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
            Log.error("OperationGetIncomingInvites", "Profile guid not found when attempting to get my friends")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }
}
