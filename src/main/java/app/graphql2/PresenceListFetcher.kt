/*
 * Fetches friendship recommendations for the current profile through the GraphQL repository and
 * returns them as a list of entries. fetch runs a query with no variables and asserts that the
 * response has no errors. It then takes the recommendations out of the payload and passes them to
 * mapPresences. Apollo failures are turned into an error result in the catch.
 */
package app.graphql2

import com.netflix.games.NetflixResult
import com.netflix.games.social.FriendsUtil
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import g5.d_2
import app.graphql.FriendshipRecommendation
import app.graphql.NoVariablesQuery2 as NoVariablesQuery
import app.graphql.PayloadWrapper2 as PayloadWrapper
import app.artwork2.NameString
import com.apollographql.apollo3.exception.ApolloException
import playerdb.PresenceType

/**
 * Fetches recommended players and maps each one to a SocialPlayerEntry2 for the current profile,
 * always tagged PresenceType.SUGGESTED.
 */
class PresenceListFetcher (
    private val graphQLRepository: GraphQLRepository,
    private val currentProfileGuid : String
) {
    
    /**
     * Built once and reused on every fetch call, since the query takes no variables.
     */
    private val presenceRequest = NoVariablesQuery()

    private fun mapPresences(data :  List<FriendshipRecommendation>?) : NetflixResult<List<SocialPlayerEntry2>> {
        if(data == null) return NetflixResult.withError(-1, "Empty response from server")

        // The lambda returns a new entry for every recommendation, so the list keeps the input's
        // length and order.
        return NetflixResult.withData(data.mapNotNull {
            val player = it.player
            val rfc3929format = FriendsUtil.rfc3339Format
            val presence = player.presenceFields.presence
            // Only ONLINE counts as online; a null presence or any other status becomes OFFLINE,
            // and getLastSeen then receives the string "null" from activeAt.toString().
            val presenceStatus = if(presence?.status == NameString.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

            SocialPlayerEntry2(currentProfileGuid, player.playerFields.ucid, PresenceType.SUGGESTED,
                player.playerFields.publicIdentity?.handle?.fullHandle,
                player.playerFields.publicIdentity?.avatar?.image?.url,
                presenceStatus,
                FriendsUtil.getLastSeen(presence?.activeAt.toString(), presenceStatus),
                presence?.app?.game?.title,
                presence?.app?.game?.gameId,
                null,
                FriendsUtil.toSocialEvidence(player.socialEvidenceFields))
        })
    }

    suspend fun fetch() : NetflixResult<List<SocialPlayerEntry2>> {
        // Declared before the try so the catch can still read errors from a response that failed
        // the assertion; it stays null if query throws first.
        var failureResponse: d_2<PayloadWrapper>? = null
        return try {
            val response : d_2<PayloadWrapper> = graphQLRepository.query(presenceRequest)
            failureResponse = response

            // throws when the response carries errors
            val payload = response.dataAssertNoErrors.payload
            // If the payload, its value or the recommendations list is missing, mapPresences
            // receives null and returns error -1.
            val friendshipRecommendations = payload?.value?.friendshipRecommendations

            mapPresences(friendshipRecommendations)
        } catch (ex: ApolloException){
            var errorCode = -7
            var errorMessage = ex.localizedMessage


            failureResponse?.errors?.let { errors ->
                if(errors.isNotEmpty()){

                    // Only the first error is read. A "reason" of INPUT_EXCEEDED_SIZE_LIMIT maps
                    // to -2001 and any other keeps -7. Either way, errors[0].message replaces the
                    // exception message.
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

    companion object
}
