/*
 * Looks up a single player by handle through the GraphQL repository and returns the result as a
 * NetflixResult. fetch runs a query that is built once at construction, asserts that the response
 * has no errors, and passes the ngpPlayer union to mapPlayerByHandle, which branches on
 * __typename. Apollo failures are caught in fetch and become error results, drawn from the first
 * GraphQL error when a response arrived.
 */
package app.graphql2

import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.api.Optional
import g5.d_2
import app.graphql.NgpPlayer
import app.graphql.NgpPlayerByHandleQuery
import app.graphql.NgpPlayerData as NgpPlayerHandleData
import app.artwork2.InvalidType
import app.artwork2.NameString
import app.artwork2.NotFoundType
import app.artwork2.PlayerType
import app.artwork2.ValuePairInput
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.games.social.FriendsUtil

/**
 * Resolves one player by handle into a SocialPlayerEntry2. Unlike the list fetcher, its
 * PresenceType is derived from social evidence, friendship state and block state.
 */
class PlayerByHandleFetcher (
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid : String,
    playerHandle : String

) {

    /**
     * The handle is fixed when the fetcher is built, so each instance looks up one handle; calling
     * fetch again runs the same query again.
     */
    private val playerHandleRequest = NgpPlayerByHandleQuery(playerHandle.createPlayerHandleInput())

    private fun mapPlayerByHandle(data : NgpPlayer?) : NetflixResult<SocialPlayerEntry2> {
        if(data == null) return NetflixResult.withError(-1, "Empty response from server")

        return when(data.__typename){
            PlayerType.type.name -> {
                // A player-typed result is expected to carry player; if it is null, the !! throws
                // a NullPointerException, which the ApolloException catch in fetch does not
                // handle.
                val player = data.player!!
                val presence = player.presenceFields.presence
                // Only an ONLINE status counts as online; a missing presence or any other status
                // gives OFFLINE.
                val presenceStatus =
                    if(presence?.status == NameString.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

                val presenceType = FriendsUtil.resolveFriendState(ArrayList(player.socialEvidenceFields.socialEvidence.map { it.type }),
                    player.friendshipFields.friendship.status,
                    player.blockFields.block.status)

                NetflixResult.withData(SocialPlayerEntry2(currentProfileGuid, player.playerFields.ucid, presenceType,
                    player.playerFields.publicIdentity?.handle?.fullHandle,
                    player.playerFields.publicIdentity?.avatar?.image?.url,
                    presenceStatus,
                    FriendsUtil.getLastSeen(presence?.activeAt.toString(), presenceStatus),
                    presence?.app?.game?.title,
                    presence?.app?.game?.gameId,
                    null,
                    FriendsUtil.toSocialEvidence(player.socialEvidenceFields)))
            }

            NotFoundType.type.name ->
                NetflixResult.withError(-6003, "Empty response from server")


            InvalidType.type.name ->
                NetflixResult.withError(-6004, "Empty response from server")

            else ->{
                Log.error("nf_social_playerByHandleRequest", "Unknown type ${data.__typename } returned")
                NetflixResult.withError(-1, "Unknown type ${data.__typename } returned")
            }
        }
    }

    suspend fun fetch () : NetflixResult<SocialPlayerEntry2> {
        // Declared outside the try so the catch can read the response's errors; it stays null when
        // query itself throws, and then code -7 and the exception message are returned.
        var failureResponse: d_2<NgpPlayerHandleData>? = null
        return try {
            val response : d_2<NgpPlayerHandleData> = graphQLRepository.query(playerHandleRequest)
            failureResponse = response

            // throws when the response carries errors
            mapPlayerByHandle(response.dataAssertNoErrors.ngpPlayer)
        } catch (ex: ApolloException) {
            var errorCode = -7
            var errorMessage = ex.localizedMessage

            failureResponse?.errors?.let { errors ->
                if(errors.isNotEmpty()){

                    // Example: if the first error's extensions carry the reason
                    // INPUT_EXCEEDED_SIZE_LIMIT, the result is code -2001 with that error's
                    // message; any other reason, or none, leaves -7.
                    errorCode = when(errors[0].extensions?.get("reason")){
                        "INPUT_EXCEEDED_SIZE_LIMIT" -> -2001
                        else -> errorCode
                    }

                    errorMessage = errors[0].message
                }
            }

            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    companion object {
        /**
         * Puts the handle in the second slot of ValuePairInput and leaves the first slot absent.
         */
        private fun String.createPlayerHandleInput() = ValuePairInput(
            Optional.Absent, Optional.present(this))

    }
}
