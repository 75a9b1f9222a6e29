/*
 * Fetches incoming invites for a given profile GUID through IncomingInvitesFetcher and saves any
 * returned entries with SocialDbManager, returning nothing to the caller.
 */
package app.social5

import android.content.Context
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import app.graphql2.IncomingInvitesFetcher
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.util.NetworkUtils
import playerdb.SocialDbManager

internal object ProfileDataSync {
    suspend fun syncProfileData(
            profileGuid: String,
            context: Context,
            socialDbManager: SocialDbManager,
            socialNetwork: GraphQLCall
    ) {
        // The whole sync is skipped when no network is available.
        if (NetworkUtils.isNetworkAvailable(context)) {
            // The cast throws unless socialNetwork is a GraphQLClient. A null repository produces
            // an error result with no data, so nothing is saved.
            val repository = (socialNetwork as GraphQLClient).repository
            val result = if (repository == null) {
                NetflixResult.withError(-2, null)
            } else {
                IncomingInvitesFetcher(repository, profileGuid).execute()
            }

            val data = result.data
            if (data != null) {
                socialDbManager.saveEntries(data)
            }
        }
    }
}
