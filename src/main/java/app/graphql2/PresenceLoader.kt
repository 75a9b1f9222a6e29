/*
 * Fetches the current player's friendships with a parameterless query scoped by profile guid and
 * request uuid, and maps each friendship to a SocialPlayerEntry2. execute runs the query and hands
 * the friendship list to toPresences, which can also map an already decoded list. The error codes
 * are -1 for missing data, -7 for a GraphQL exception, and -2001 when the first server error's
 * reason is INPUT_EXCEEDED_SIZE_LIMIT.
 */
package app.graphql2

import app.artwork2.NameString
import app.graphql.CurrentPlayerData
import app.graphql.Friendship
import app.graphql.ParameterlessQuery
import com.netflix.games.NetflixResult
import com.netflix.games.social.FriendsUtil
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import playerdb.PresenceType

/**
 * currentProfileGuid is sent with every query and also becomes the first field of every entry
 * built here.
 */
internal class PresenceLoader(
  val graphQLRepository: GraphQLRepository,
  val currentProfileGuid: String,
  val requestUuid: String
) {

  val presencesRequest = ParameterlessQuery()

  /**
   * A null list gives the -1 error. An empty list gives success with no entries, and entries keep
   * the order of the friendships.
   */
  fun toPresences(
    friendships: List<Friendship>?
  ): NetflixResult<List<SocialPlayerEntry2>> {
    if (friendships == null) {
      return NetflixResult.withError(-1, "Empty response from server")
    }

    val playerList = ArrayList<SocialPlayerEntry2>()
    for (friendship in friendships) {
      val friendPlayer = friendship.player

      val rfc3339Format = FriendsUtil.rfc3339Format
      val presence = friendPlayer.presenceFields.presence
      // Only an exact ONLINE status counts as online. A null presence or any other status maps to
      // OFFLINE.
      val offlineOrOnline =
        if (presence?.status == NameString.ONLINE) PresenceStatus.ONLINE else PresenceStatus.OFFLINE

      // Every entry is marked CONNECTED and gets an empty final list, whatever the friend's
      // presence.
      playerList.add(
        SocialPlayerEntry2(
          currentProfileGuid,
          friendPlayer.playerFields.ucid,
          PresenceType.CONNECTED,
          friendPlayer.playerFields.publicIdentity?.handle?.fullHandle,
          friendPlayer.playerFields.publicIdentity?.avatar?.image?.url,
          offlineOrOnline,
          FriendsUtil.getLastSeen(presence?.activeAt.toString(), offlineOrOnline),
          presence?.app?.game?.title,
          presence?.app?.game?.gameId,
          FriendsUtil.parseRfc3339(friendship.createdAt.toString()),
          emptyList()
        )
      )
    }

    return NetflixResult.withData(playerList)
  }

  suspend fun execute(): NetflixResult<List<SocialPlayerEntry2>> {
    var response: GraphQLResponse<*>? = null
    try {
      response = graphQLRepository.query(presencesRequest, currentProfileGuid, requestUuid)
      // A response without data, or a missing current player, ends as the -1 error.
      val currentPlayer = (response.data as? CurrentPlayerData)?.currentPlayer?.onNGPCurrentPlayer
      return toPresences(currentPlayer?.friendships)
    } catch (e: GraphQLException) {
      var errorCode = -7
      var errorMessage = e.localizedMessage

      // Same fallback as in the other loaders: -7 with the exception text unless the response
      // holds a first server error.
      if (response != null) {
        val errors = response.errors
        if (errors != null && !errors.isEmpty()) {
          val extensions = errors[0].extensions
          if (extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
            errorCode = -2001
          }
          errorMessage = errors[0].message
        }
      }

      return NetflixResult.withError(errorCode, errorMessage)
    }

  }
}
