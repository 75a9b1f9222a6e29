/*
 * Converts a list result of SocialPlayerEntry2 into a list result of SocialPlayer, copying each
 * entry's identity, avatar, social and presence fields one to one.
 */
package app.social5

import app.graphql2.SocialPlayerEntry2
import app.model2.SocialPlayer
import com.netflix.games.NetflixResult
import com.unity3d.player.UnityPlayerActivity

object ResultMapper {
    fun mapResults(result: NetflixResult<List<SocialPlayerEntry2>>): NetflixResult<List<SocialPlayer>> {
        // Data takes precedence, and an empty list maps to an empty success list. Without data,
        // the error code and message are passed on; with neither, the result is error -1.
        return result.data?.let {
            NetflixResult.withData(
                it.map { event ->
                    SocialPlayer(
                        event.ucid,
                        event.handle,
                        event.avatarUrl,
                        socialEvidences = event.socialEvidences,
                        socialRelationship = event.socialRelationship,
                        presenceAppTitle = event.presenceAppTitle,
                        presenceAppId = event.presenceAppId
                    )
                }
            )
        } ?: result.error?.let { error ->
            NetflixResult.withError(error.code, error.message)
        } ?: NetflixResult.withError(-1, UnityPlayerActivity.adjustValue("3B1E060F01160945171C020213"))
    }
}
