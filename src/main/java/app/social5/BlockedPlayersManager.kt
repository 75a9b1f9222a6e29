/*
 * Fetches the current profile's blocked players through the GraphQL repository, saves any returned
 * entries with SocialDbManager and returns a mapped NetflixResult. fetchBlockedPlayers suspends on
 * Dispatchers.IO and returns the outcome. refreshBlockedPlayers starts the same fetch-and-save
 * through BlockedPlayersSync in the background and returns at once. Both read the profile GUID
 * from the UserAgent at call time.
 */
package app.social5

import android.content.Context
import app.graphql2.BlockedListFetcher
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import playerdb.SocialDbManager

/** An interactor that handles all the business logic for getting blocked players. */
class BlockedPlayersManager(
        private val context: Context,
        private val userAgent: UserAgent?,
        private val socialDbManager: SocialDbManager,
        private val socialNetwork: GraphQLCall
) {


    companion object {

        internal val sync = BlockedPlayersSync

    }

    suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>> {

        val profileGuid = userAgent?.currentProfileGuid
        if (profileGuid != null) {
            return withContext(Dispatchers.IO) {
                // The cast throws ClassCastException unless socialNetwork is a GraphQLClient. A
                // null repository yields error code -2 and no request is made.
                val repository = (socialNetwork as GraphQLClient).repository
                val result = if (repository == null) {
                    NetflixResult.withError(-2, null)
                } else {
                    BlockedListFetcher(repository, profileGuid).execute()
                }
                val data = result.data
                if (data != null) {
                    // Entries are saved whenever the result carries data, before ResultMapper
                    // shapes what the caller receives.
                    socialDbManager.saveEntries(data)
                }
                ResultMapper.mapResults(result)
            }
        } else {
            Log.error("OperationBlockedPlayers", "Profile guid not found when attempting to get blocked players")
            return NetflixResult.withError(-3, "Profile guid not found")
        }
    }

    fun refreshBlockedPlayers() {
        // Does nothing when the agent or its GUID is null. The coroutine runs in a new
        // CoroutineScope not tied to this object, so its outcome and any failure never reach the
        // caller.
        userAgent?.let { ua ->
            userAgent.currentProfileGuid?.let { profileGuid ->
                CoroutineScope(Dispatchers.IO).launch { sync.syncBlockedPlayers(profileGuid, context, socialDbManager, socialNetwork) }
            }
        }
    }
}
