/*
 * Looks up online or offline presence for a list of player ids and returns a map keyed by player
 * id. fetchPlayerPresences runs a query built once from the de-duplicated ids, asserts that the
 * response has no errors, and passes ngpPlayers to mapPlayerPresences. That method sorts each
 * entry by __typename into either a PresenceInfo or a per-player Error. Apollo failures become a
 * single error result. Log tags, messages and the extension key and value are all passed through
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql2

import com.netflix.games.Error
import com.netflix.games.NetflixResult
import com.netflix.games.social.PresenceInfo
import com.netflix.games.social.PresenceInfoResult
import com.netflix.games.social.PresenceStatus
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.unity3d.player.UnityPlayerActivity
import g5.d_2
import app.graphql.NgpPlayer2 as NgpPlayerPresence
import app.graphql.NgpPlayersData
import app.graphql.NgpPlayersPresenceQuery
import app.artwork2.InvalidType
import app.artwork2.NameString
import app.artwork2.NotFoundType
import app.artwork2.PlayerType
import com.apollographql.apollo3.exception.ApolloException
import kotlin.collections.distinct

class PlayerPresenceFetcher (
    private val repository: GraphQLRepository,
    playerIds: List<String>
) {
    
    /**
     * distinct keeps the first occurrence of each id, so the query never asks for the same player
     * twice.
     */
    private val playerRequest = NgpPlayersPresenceQuery(playerIds.distinct())

    private fun mapPlayerPresences(payload : List<NgpPlayerPresence>?) : NetflixResult<Map<String, PresenceInfoResult>> {

        if(payload == null) return NetflixResult.withError(-1, UnityPlayerActivity.adjustValue("2B1D1D1517411500011E1F03120B4101171D03501E041C170217"))
        
        val mapping : MutableMap<String, PresenceInfoResult> = mutableMapOf()

        // Entries that share a player id overwrite one another, so the last one in the payload
        // wins.
        payload.forEach {
            if(it.__typename == PlayerType.type.name) {
                // A player-typed entry without onNGPPlayer adds nothing to the map.
                it.onNGPPlayer?.let { player ->
                    val presenceStatus = if(player.payload?.status == NameString.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE
                    mapping[player.key] = PresenceInfoResult(PresenceInfo(player.key, presenceStatus), null)
                }
            }
            else if (it.__typename == NotFoundType.type.name) {
                it.onNGPPlayerNotFoundError!!.let {
                    Log.error(UnityPlayerActivity.adjustValue("0016321102001E00001D201F041D040906173C151C140B1213"), "Player ${it.playerId}" + UnityPlayerActivity.adjustValue("4E1E02154E0708101C0A"))
                    mapping[it.playerId] = PresenceInfoResult( null,
                        Error(-6001))
                }
            }
            else if (it.__typename == InvalidType.type.name)
            {
                // Lookup errors are keyed by second and stored with code -6002, while not-found
                // players get -6001.
                it.onNGPPlayerLookupError!!.let{
                    Log.error(UnityPlayerActivity.adjustValue("0016321102001E00001D201F041D040906173C151C140B1213"), "Player ${it.second}" + UnityPlayerActivity.adjustValue("4E1E02154E0708101C0A"))
                    mapping[it.second] = PresenceInfoResult( null,
                        Error(-6002))
                }
            }
            else {
                // Entries of an unknown type are only logged, so the map has no entry for them.
                Log.error(UnityPlayerActivity.adjustValue("0016321102001E00001D201F041D040906173C151C140B1213"), UnityPlayerActivity.adjustValue("3B1E060F011609450617000841") + it.__typename + UnityPlayerActivity.adjustValue("4E0208151B13090016"))
            }
        }

        // Per-player errors are kept inside the map, so this returns success even when every entry
        // failed; an empty payload gives an empty map.
        return NetflixResult.withData(mapping)
    }

    suspend fun fetchPlayerPresences() : NetflixResult<Map<String, PresenceInfoResult>> {
        // Kept outside the try so the catch can inspect a response that was received; null means
        // query itself threw, which leaves -7 and the exception message.
        var failureResponse: d_2<NgpPlayersData>? = null
        return try {
            val response : d_2<NgpPlayersData> = repository.query(playerRequest)
            failureResponse = response

            // throws when the response carries errors
            mapPlayerPresences(response.dataAssertNoErrors.ngpPlayers)
        } catch (ex: ApolloException) {
            var errorCode = -7
            var errorMessage = ex.localizedMessage

            failureResponse?.errors?.let { errors ->
                if(errors.isNotEmpty()){

                    errorCode = when(errors[0].extensions?.get(UnityPlayerActivity.adjustValue("1C150C12010F"))){
                        UnityPlayerActivity.adjustValue("273E3D343A3E223D312B3529242A3E342C282B2F2128232833") -> -2001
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
