/*
 * Implements SocialRepo by delegating everything to the SocialUiAgent. One-shot operations are
 * wrapped in ownerClass.withValidUserAgent, either as a call object built from the agent and
 * player id or as an inline block. The observe methods hand back the agent's flows as they are.
 * Notification reads and writes go to socialDatabaseApi, keyed by the current profile guid. Online
 * visibility is translated between Scope and FriendRecord in both directions. The only state kept
 * is the cached game id.
 */
package app.social3

import app.artwork2.Scope
import app.model2.FriendRecord
import app.model2.SocialPlayer
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.social5.FriendsManager
import app.social5.InvitesOperation
import alrenex.ZenvaDexHelper
import app.social.notifications.SocialNotificationData
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.emptyFlow

class SocialRepoImpl(
  private val ownerClass: SocialUiAgent,
  private val appComponent: AppComponent,
) : SocialRepo {
  /**
   * Holds the first non-null result of getGameId for the life of this instance; a null
   * result is never stored.
   */
  private var cachedCount: Int? = null

  override suspend fun removeFriend(playerId: String) =
    ownerClass.withValidUserAgent(
      RemoveFriendCall(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun markNotified(players: List<SocialNotificationData>) {
    // Returns without touching the database when there is no user data or when an error came back
    // alongside it.
    ownerClass.currentUserResult().let { result ->
      val activeGuid = result.data?.takeIf { result.error == null }?.currentProfileGuid ?: return

      ownerClass.socialDatabaseApi.handleNotifications(activeGuid, players)
    }
  }

  /**
   * Maps the presence scope to a visibility record. The first match wins: a known scope, then the
   * presence error's code and message, then error -1. For example, data null and error null gives
   * withError(-1).
   */
  override suspend fun getOnlineVisibility(): NetflixResult<FriendRecord> {
    val resultData =
      ownerClass.fetchGamePresence().let { presence ->

        val result =
          when (presence.data) {
            Scope.YOU -> FriendRecord.ONLY_YOU
            Scope.FRIENDS -> FriendRecord.ONLY_FRIENDS
            else -> null
          }?.let { NetflixResult.withData(it) }
        result ?: presence.error?.let { NetflixResult.withError(it.code, it.message) }
          ?: NetflixResult.withError(-1)
      }
    return resultData
  }

  override fun observeBlockedPlayers() = ownerClass.blockedProfiles()

  override fun observePlayer(playerId: String) = ownerClass.userBlockStatus(playerId)

  override suspend fun declineInvite(playerId: String) =
    ownerClass.withValidUserAgent(
      DeclineInviteCall(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun fetchBlockedPlayers() = ownerClass.withValidUserAgent(FetchBlockedPlayersLambda(ownerClass))

  override fun observeFriends() = ownerClass.connectedFriends()

  override suspend fun sendInvite(playerId: String) =
    ownerClass.withValidUserAgent(
      SendInviteCall(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun fetchSuggestedFriends() = ownerClass.withValidUserAgent(FetchSuggestedFriendsLambda(ownerClass))

  override fun observeIncomingInvites() = ownerClass.incomingInvites()

  override suspend fun getPlayerByHandle(playerId: String) =
    ownerClass.withValidUserAgent(
      FetchPlayerByHandleLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun fetchIncomingInvites() =
    ownerClass.withValidUserAgent {
      InvitesOperation(
        ownerClass.appContext,
        ownerClass.userAgent,
        ownerClass.socialDatabaseApi,
        ownerClass.socialNetwork,
      ).getIncomingInvites()
    }

  /**
   * A count view over the same incoming-invites flow that observeIncomingInvites returns.
   */
  override fun invitesCount() = ListSizeFlow(ownerClass.incomingInvites())

  override suspend fun unblockPlayer(playerId: String) =
    ownerClass.withValidUserAgent(
      UnblockPlayerCall(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun getGameId(): Int? {
    cachedCount?.let { return it }
    // The cast throws ClassCastException if appComponent is not a GameSyncManager. A null gameId
    // is not cached, so the next call runs runSync again.
    return (appComponent as GameSyncManager).runSync()?.gameId?.also { cachedCount = it }
  }

  override fun observeNotifications() =
    ownerClass.userAgent?.currentProfileGuid?.let { uid ->
      ownerClass.socialDatabaseApi.observePlayers(uid)
    } ?: emptyFlow()

  override suspend fun acceptInvite(playerId: String) =
    ownerClass.withValidUserAgent(
      AcceptInviteCall(
        ownerClass,
        playerId,
      ),
    )

  /**
   * Returns an empty list when there is no user data or an error is present. Otherwise it returns
   * whatever clearPlayers yields for the current profile.
   */
  override suspend fun getNotifications(): List<SocialNotificationData> =
    ownerClass.currentUserResult().let { result ->
      val currentProfileGuid =
        result.data?.takeIf {
          result.error == null
        }?.currentProfileGuid
          ?: return emptyList()
      ownerClass.socialDatabaseApi.clearPlayers(currentProfileGuid)
    }

  override fun availableFriendsCount() = AvailableCountFlow(ownerClass.connectedFriends())

  override suspend fun fetchPlayer(playerId: String) =
    ownerClass.withValidUserAgent(
      FetchPlayerLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun fetchFriends() =
    ownerClass.withValidUserAgent {
      // A new FriendsManager is built on every call, each time given a fresh value from
      // ZenvaDexHelper.generateUuid().
      FriendsManager(
        ownerClass.appContext,
        ownerClass.userAgent,
        ownerClass.socialDatabaseApi,
        ownerClass.socialNetwork,
            ZenvaDexHelper.generateUuid()).fetchFriends()
    }

  override fun observeSuggestedFriends() = ownerClass.suggestedFriends()

  override suspend fun blockPlayer(playerId: String) =
    ownerClass.withValidUserAgent(
      BlockPlayerCall(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun setOnlineVisibility(data: FriendRecord) =
    ownerClass.withValidUserAgent(
      SetGamePresenceCall(
        when (data) {
          FriendRecord.ONLY_YOU -> Scope.YOU
          FriendRecord.ONLY_FRIENDS -> Scope.FRIENDS
        },
      ),
    )
}
