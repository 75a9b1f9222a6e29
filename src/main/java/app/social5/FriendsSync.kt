/*
 * Loads friends for a given profile GUID and filter through PresenceLoader and saves any returned
 * entries, returning nothing. FriendsManager.refreshFriends runs it in the background.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.PresenceLoader
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.util.NetworkUtils
import playerdb.SocialDbManager

internal object FriendsSync {
    suspend fun syncFriends(
            profileGuid: String,
            context: Context,
            socialDbManager: SocialDbManager,
            social: GraphQLCall,
            filter: String
    ) {
        // With no network the sync is skipped. A null repository or a failed load simply saves
        // nothing.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val repository = (social as GraphQLClient).repository
            val result = if (repository == null) {
                NetflixResult.withError(-2, null)
            } else {
                PresenceLoader(repository, profileGuid, filter).execute()
            }
            val data = result.data
            if (data != null) {
                socialDbManager.saveEntries(data)
            }
        }
    }
}
