package com.netflix.games.social.ui

import kotlinx.coroutines.flow.Flow

import app.social3.AvailableCountFlow
import app.social3.ListSizeFlow

import app.model2.FriendRecord
import app.model2.SocialPlayer
import app.social.notifications.SocialNotificationData
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

/**
 * What the social screens read and change: the current profile's players, its online visibility
 * and its notifications.
 */
interface SocialRepo {

  fun invitesCount(): ListSizeFlow

  fun availableFriendsCount(): AvailableCountFlow

  suspend fun markNotified(players: List<SocialNotificationData>)

  suspend fun getOnlineVisibility(): NetflixResult<FriendRecord>

  suspend fun removeFriend(playerId: String): NetflixResult<SocialOperationResult>

  suspend fun setOnlineVisibility(data: FriendRecord): NetflixResult<SocialOperationResult>

  fun observeBlockedPlayers(): Flow<List<SocialPlayer>>

  fun observePlayer(playerId: String): Flow<SocialPlayer?>

  suspend fun declineInvite(playerId: String): NetflixResult<SocialOperationResult>

  suspend fun fetchBlockedPlayers(): NetflixResult<List<SocialPlayer>>

  fun observeFriends(): Flow<List<SocialPlayer>>

  suspend fun sendInvite(playerId: String): NetflixResult<SocialOperationResult>

  suspend fun fetchSuggestedFriends(): NetflixResult<List<SocialPlayer>>

  fun observeIncomingInvites(): Flow<List<SocialPlayer>>

  suspend fun getPlayerByHandle(playerId: String): NetflixResult<SocialPlayer>

  suspend fun fetchIncomingInvites(): NetflixResult<List<SocialPlayer>>

  suspend fun unblockPlayer(playerId: String): NetflixResult<SocialOperationResult>

  suspend fun getGameId(): Int?

  fun observeNotifications(): Flow<List<SocialNotificationData>>

  suspend fun acceptInvite(playerId: String): NetflixResult<SocialOperationResult>

  suspend fun getNotifications(): List<SocialNotificationData>

  suspend fun fetchPlayer(playerId: String): NetflixResult<SocialPlayer>

  suspend fun fetchFriends(): NetflixResult<List<SocialPlayer>>

  fun observeSuggestedFriends(): Flow<List<SocialPlayer>>

  suspend fun blockPlayer(playerId: String): NetflixResult<SocialOperationResult>
}
