/*
 * Fetches the current profile's incoming invites through IncomingInvitesFetcher, caches the
 * entries, and maps them to SocialPlayer results via ResultMapper. A second path hands the profile
 * guid to ProfileDataSync in a newly launched default-dispatcher coroutine. Both need a profile
 * guid from the user agent: getIncomingInvites reports its absence as error -3, while
 * refreshIncomingInvites silently does nothing.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.IncomingInvitesFetcher
import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.unity3d.player.UnityPlayerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playerdb.SocialDbManager

class InvitesOperation(
    private val context: Context,
    private val userAgent: UserAgent?,
    private val socialDbManager: SocialDbManager,
    socialNetwork: GraphQLClient
) {
    private val socialNetwork: GraphQLCall = socialNetwork

    suspend fun getIncomingInvites(): NetflixResult<List<SocialPlayer>> {
        userAgent?.currentProfileGuid?.let { profileGuid ->
            return withContext(Dispatchers.Default) {
                // The cast succeeds because the field is initialised from a GraphQLClient
                // constructor parameter; repository itself may still be null.
                val graphQLRepository = (socialNetwork as GraphQLClient).repository
                // Without a repository the request cannot be made
                val result: NetflixResult<List<SocialPlayerEntry2>> = if (graphQLRepository == null) {
                    // Error -2 with no message, which ResultMapper passes on unchanged.
                    NetflixResult.withError(-2, null)
                } else {
                    IncomingInvitesFetcher(graphQLRepository, profileGuid).execute()
                }
                // Only a successful list is saved; an error result reaches the mapper without
                // touching the database.
                result.data?.let { entries ->
                    socialDbManager.saveEntries(entries)
                }
                ResultMapper.mapResults(result)
            }
        } ?: run {
            Log.error(
                UnityPlayerActivity.adjustValue("210008130F150E0A1C29151928000208081B0017240F1808130001"),
                "Profile guid not found when attempting to get incoming invites"
            )
            return NetflixResult.withError(
                -3,
                UnityPlayerActivity.adjustValue("3E020207070D0245151B190941000E13451401050305")
            )
        }
    }

    fun refreshIncomingInvites()  {
        userAgent?.currentProfileGuid?.let { profileGuid ->
            CoroutineScope(Dispatchers.Default).launch {
                ProfileDataSync.syncProfileData(
                    profileGuid,
                    context,
                    socialDbManager,
                    socialNetwork
                )
            }
        }
    }
}
