package app.social3

import app.artwork2.Scope
import app.model2.FriendRecord
import app.model2.SocialPlayer
import app.session2.AppComponent
import app.session2.GameSyncManager
import app.social5.FriendsManager
import app.social5.InvitesOperation
import alrenex.ZenvaDexDefaults
import com.netflix.games.NetflixResult
import com.netflix.games.social.ui.SocialRepo
import kotlinx.coroutines.flow.emptyFlow

internal class SocialRepoImpl(
  private val ownerClass: SocialUiAgent,
  private val appComponent: AppComponent,
) : SocialRepo {
  /**
   * Holds the first non-null result of acceptAllInvites for the life of this instance; a null
   * result is never stored.
   */
  private var cachedCount: Int? = null

  override suspend fun fetchPlayer(playerId: String) =
    ownerClass.withValidData(
      GraphMutationCoroutine(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun upsertPlayers(players: List<SocialPlayer>) {
    ownerClass.currentUserResult().let { result ->
      val activeGuid = result.data?.takeIf { result.error == null }?.currentProfileGuid ?: return

      ownerClass.socialDatabaseApi.handleNotifications(activeGuid, players)
    }
  }

  override suspend fun refreshPlayers(): NetflixResult<FriendRecord> {
    val resultData =
      ownerClass.fetchGamePresence().let { presence ->

        val result =
          when (presence.data) {
            Scope.YOU -> FriendRecord.ONLY_YOU
            Scope.FRIENDS -> FriendRecord.ONLY_FRIENDS
            else -> null
          }?.let { NetflixResult.withData(it) }
        // A recognised scope wins even if an error is also present. With no data and no error the
        // result is error -1.
        result ?: presence.error?.let { NetflixResult.withError(it) }
          ?: NetflixResult.withError(-1)
      }
    return resultData
  }

  override fun observePlayers() = ownerClass.blockedProfiles()

  override fun observePlayer(playerId: String) = ownerClass.userBlockStatus(playerId)

  override suspend fun removePlayer(playerId: String) =
    ownerClass.withValidData(
      FetchSocialResultLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun deleteAllPlayers() = ownerClass.withValidData(SocialPlayerListFetcher(ownerClass))

  override fun observeFriends() = ownerClass.connectedFriends()

  override suspend fun blockPlayer(playerId: String) =
    ownerClass.withValidData(
      FetchOtherResultLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun syncPlayers() = ownerClass.withValidData(FetchFriendListLambda(ownerClass))

  override fun observeBlockedPlayers() = ownerClass.incomingInvites()

  override suspend fun unblockPlayer(playerId: String) =
    ownerClass.withValidData(
      FetchProfileLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun saveSettings() =
    ownerClass.withValidData {
      InvitesOperation(
        ownerClass.appContext,
        ownerClass.userAgent,
        ownerClass.socialDatabaseApi,
        ownerClass.socialNetwork,
      ).getIncomingInvites()
    }

  override fun getSettings() = ownerClass.incomingInvites().flowOfListSize()

  override suspend fun inviteFriend(playerId: String) =
    ownerClass.withValidData(
      SocialOperationFetcher(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun acceptAllInvites(): Int? {
    // Once cached, later calls never run a sync again, even if the value would change.
    cachedCount?.let { return it }
    // The cast throws ClassCastException when appComponent is not a GameSyncManager. A null sync
    // result or gameId leaves the cache empty, so the next call retries.
    return (appComponent as GameSyncManager).runSync()?.gameId?.also { cachedCount = it }
  }

  /**
   * The guid is read once, when this is called, so the flow does not follow a later profile
   * switch. It is empty when there is no user agent or guid.
   */
  override fun observeInvites() =
    ownerClass.userAgent?.currentProfileGuid?.let { uid ->
      ownerClass.socialDatabaseApi.observePlayers(uid)
    } ?: emptyFlow()

  override suspend fun removeFriend(playerId: String) =
    ownerClass.withValidData(
      ProfileGraphQueryCoroutine(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun reloadFriends(): List<SocialPlayer> =
    ownerClass.currentUserResult().let { result ->
      val currentProfileGuid =
        result.data?.takeIf {
          result.error == null
        }?.currentProfileGuid
          ?: return emptyList()
      ownerClass.socialDatabaseApi.clearPlayers(currentProfileGuid)
    }

  override fun getSession() = ownerClass.connectedFriends().countAsFlow()

  override suspend fun muteNotifications(playerId: String) =
    ownerClass.withValidData(
      FetchSessionLambda(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun markAllRead() =
    ownerClass.withValidData {
      FriendsManager(
        ownerClass.appContext,
        ownerClass.userAgent,
        ownerClass.socialDatabaseApi,
        ownerClass.socialNetwork,
            ZenvaDexDefaults.instance.defaultFilter()).fetchFriends()
    }

  override fun observeNotifications() = ownerClass.suggestedFriends()

  override suspend fun reportPlayer(playerId: String) =
    ownerClass.withValidData(
      GraphSubscribeCoroutine(
        ownerClass,
        playerId,
      ),
    )

  override suspend fun updateSettings(data: FriendRecord) =
    ownerClass.withValidData(
      CurrentPlayer(
        when (data) {
          FriendRecord.ONLY_YOU -> Scope.YOU
          FriendRecord.ONLY_FRIENDS -> Scope.FRIENDS
        },
      ),
    )
}
