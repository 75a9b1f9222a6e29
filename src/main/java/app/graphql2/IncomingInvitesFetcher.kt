/*
 * Fetches the invitations the current player has received and turns each sender into a
 * SocialPlayerEntry2 tagged INCOMING_INVITE. execute runs the query held in inviteCache, reads
 * ngpCurrentPlayer.reference.receivedInvitations and hands the list to mapInvites. Errors map as
 * in the block list: -1 for a null list, -7 for an ApolloException, and -2001 or the first GraphQL
 * error's message when the response holds errors. Unlike blocked entries, these also carry the
 * sender's presence, last-seen time, current game, invitation date and social evidence, all built
 * through FriendsUtil helpers.
 */
package app.graphql2

import app.artwork2.NameString.ONLINE
import app.graphql.FriendshipInvitationsReceivedQuery
import app.graphql.ReceivedInvitation
import com.netflix.games.NetflixResult
import com.netflix.games.social.FriendsUtil
import com.netflix.games.social.PresenceStatus
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import g5.d_2
import com.apollographql.apollo3.exception.ApolloException
import playerdb.PresenceType

class IncomingInvitesFetcher(private val graphQLRepository: GraphQLRepository, private val currentProfileGuid: String) {

    /**
     * One query instance per fetcher, reused by every execute call.
     */
    private val inviteCache = FriendshipInvitationsReceivedQuery()

    suspend fun execute(): NetflixResult<List<SocialPlayerEntry2>> {
        // The response is kept outside the try so the catch can read its errors. It is null if
        // query itself throws.
        var response: d_2<*>? = null
        return try {
            response = graphQLRepository.query(inviteCache)
            val result = response.dataAssertNoErrors.ngpCurrentPlayer?.reference?.receivedInvitations

            mapInvites(result)
        } catch (e: ApolloException) {
            var errorCode = -7
            var errorMessage = e.localizedMessage
            if (response?.errors?.isNotEmpty() == true) {
                // Only a first error whose reason is INPUT_EXCEEDED_SIZE_LIMIT changes the code to
                // -2001. Otherwise the code stays -7, though the message still comes from that
                // error.
                if (response.errors!![0].extensions?.get("reason") == "INPUT_EXCEEDED_SIZE_LIMIT") {
                    errorCode = -2001
                }
                errorMessage = response.errors!![0].message
            }
            NetflixResult.withError(errorCode, errorMessage)
        }
    }

    private fun mapInvites(result: List<ReceivedInvitation>?): NetflixResult<List<SocialPlayerEntry2>> {
        // A null list is error -1, while an empty list succeeds with no entries.
        if (result == null)
            return NetflixResult.withError(-1, """Empty response from server""")
        val resultList = arrayListOf<SocialPlayerEntry2>()
        for (data in result) {
            // presence is ONLINE only when the sender's status equals ONLINE. Any other status, or
            // no presence at all, gives OFFLINE. The same test is repeated as the status given to
            // getLastSeen, so the timestamp and presence agree. receivedDate is parsed from the
            // invitation's createdAt.
            resultList.add(
                SocialPlayerEntry2(
                    profileGuid = currentProfileGuid,
                    ucid = data.sender.playerFields.ucid,
                    socialRelationship = PresenceType.INCOMING_INVITE,
                    handle = data.sender.playerFields.publicIdentity?.handle?.fullHandle,
                    avatarUrl = data.sender.playerFields.publicIdentity?.avatar?.image?.url,
                    presence =
                        if (data.sender.presenceFields.presence?.status == ONLINE)
                            PresenceStatus.ONLINE
                        else
                            PresenceStatus.OFFLINE,
                    presenceLatestTimestamp = FriendsUtil.getLastSeen(
                        data.sender.presenceFields.presence?.activeAt.toString(),
                        if (data.sender.presenceFields.presence?.status == ONLINE)
                            PresenceStatus.ONLINE
                        else
                            PresenceStatus.OFFLINE
                    ),
                    presenceAppTitle = data.sender.presenceFields.presence?.app?.game?.title,
                    presenceAppId = data.sender.presenceFields.presence?.app?.game?.gameId,
                    receivedDate = FriendsUtil.parseRfc3339(data.createdAt.toString()),
                    socialEvidences = FriendsUtil.toSocialEvidence(data.sender.socialEvidenceFields)
                )
            )
        }

        // Entries keep the order in which the server listed the invitations.
        return NetflixResult.withData(resultList)
    }

    companion object IncomingInvitesCompanion
}
