/*
 * Fetches blocked players for a given profile GUID and saves any returned entries, otherwise
 * discarding the result. BlockedPlayersManager.refreshBlockedPlayers runs it in the background.
 */
package app.social5

import android.content.Context
import app.graphql2.BlockedListFetcher
import app.graphql2.GraphQLCall
import app.graphql2.GraphQLClient
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.util.NetworkUtils
import playerdb.SocialDbManager

internal object BlockedPlayersSync {
    suspend fun syncBlockedPlayers(
            profileGuid: String,
            context: Context,
            socialDbManager: SocialDbManager,
            social: GraphQLCall
    ) {
        // Without a network connection the whole sync is skipped; nothing is saved or reported.
        if (NetworkUtils.isNetworkAvailable(context)) {
            val repository = (social as GraphQLClient).repository
            val result = if (repository == null) {
                NetflixResult.withError(-2, null)
            } else {
                BlockedListFetcher(repository, profileGuid).execute()
            }

            val data = result.data
            if (data != null) {
                socialDbManager.saveEntries(data)
            }
        }
    }
}
