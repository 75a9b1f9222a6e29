/*
 * Fetches the current profile's friends through PresenceLoader, narrowed by the filter string
 * fixed at construction. It saves any returned entries with SocialDbManager and returns a mapped
 * NetflixResult. fetchFriends suspends on Dispatchers.IO and reports the outcome. refreshFriends
 * launches the same fetch-and-save through FriendsSync in the background and returns immediately.
 * The profile GUID is read from the UserAgent on each call.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.PresenceLoader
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

/** An interactor that handles all the business logic for getting friends. */
class FriendsManager(
        private val context: Context,
        private val userAgent: UserAgent?,
        private val socialDbManager: SocialDbManager,
        private val socialNetwork: GraphQLCall,
        private val filter: String
) {

    companion object {

        internal val sync = FriendsSync
    }

    suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>> {

        val profileGuid = userAgent?.currentProfileGuid
        if (profileGuid != null) {
            return withContext(Dispatchers.IO) {
                // Requires socialNetwork to be a GraphQLClient, or the cast throws. A null
                // repository gives error code -2 without a request.
                val repository = (socialNetwork as GraphQLClient).repository
                val result = if (repository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    PresenceLoader(repository, profileGuid, filter).execute()
                }
                val data = result.data
                if (data != null) {
                    // Entries are cached whenever the result carries data, before ResultMapper
                    // shapes what the caller receives.
                    socialDbManager.saveEntries(data)
                }
                ResultMapper.mapResults(result)
            }
        } else {
            // A missing GUID is logged and returned as error code -3 rather than thrown.
            Log.error(UnityPlayerActivity.adjustValue("210008130F150E0A1C29151928000208081B0017240F1808130001"),
                    "Profile guid not found when attempting to get my friends")
            return NetflixResult.withError(-3,
                    UnityPlayerActivity.adjustValue("3E020207070D0245151B190941000E13451401050305"))
        }
    }

    fun refreshFriends() {
        // Skipped when the agent or GUID is null. The launched work's result is never returned.
        userAgent?.let { ua ->
            userAgent.currentProfileGuid?.let { profileGuid ->
                CoroutineScope(Dispatchers.IO).launch { sync.syncFriends(profileGuid, context, socialDbManager, socialNetwork, filter) }
            }
        }
    }
}
