/*
 * Sets the player's GAME_PRESENCE privacy setting to settingScope by sending
 * NpgPrivacySettingUpdateMutation, then checks the setting the server echoes back. execute makes
 * one mutate call and returns -1 at once when the update payload is missing. Otherwise toResult
 * chooses an outcome by __typename.
 */
package app.graphql2

import app.artwork2.LocalizedWarningKeys
import app.graphql.NpgPrivacySettingUpdateMutation
import app.artwork2.PlayerPrivacyUpdateSuccessHolder
import app.artwork2.PrivacyUpdateSettingInput
import app.artwork2.Scope
import app.graphql.PlayerPrivacyUpdate
import app.graphql.UpdatePrivacySettingData
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql2.GraphQLDefaults.DEFAULT

internal class GamePresenceQuery(private val graphQLRepository: GraphQLRepository, private val settingScope: Scope) {

    /**
     * A success typename alone is not enough. A null setting, or any setting other than
     * GAME_PRESENCE, gives -1, so a reply naming another setting fails even though the server
     * reported success.
     */
    private fun toResult(privacyUpdate: PlayerPrivacyUpdate): NetflixResult<SocialOperationResult> {
        return when (privacyUpdate.__typename) {
            PlayerPrivacyUpdateSuccessHolder.type.name -> {
                val friendId = privacyUpdate.onUpdatePrivacySettingSuccess?.setting

                if (friendId == null)
                    DEFAULT.failure(-1, "Success but setting id response from server is null")
                else if (friendId == "GAME_PRESENCE")
                    DEFAULT.success(friendId)
                else
                    DEFAULT.failure(-1, "Success but setting id response from server is different than expected")
            }
            // The error shape and any unknown typename both map to -6301. Only the error shape
            // forwards the server's description, which may be null.
            LocalizedWarningKeys.type.name -> {
                DEFAULT.failure(-6301, privacyUpdate.onUpdatePrivacySettingError?.description)
            }
            else -> {
                DEFAULT.failure(-6301, "unknown error response from server")
            }
        }
    }

    suspend fun execute(): NetflixResult<SocialOperationResult> {
        try {
            val response = graphQLRepository.mutate(NpgPrivacySettingUpdateMutation(PrivacyUpdateSettingInput("GAME_PRESENCE", settingScope)))
            // Null data, data of another type and a null update all reach this elvis return, so
            // toResult never receives null.
            val privacyUpdate = (response.data as? UpdatePrivacySettingData)?.ngpPlayerPrivacy_updatePrivacySetting
                ?: return NetflixResult.withError(-1, "Empty response from server")

            return toResult(privacyUpdate)
        } catch (e: GraphQLException) {
            return NetflixResult.withError(-7, e.localizedMessage)
        }
    }
}
