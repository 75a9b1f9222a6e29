/*
 * Supplies social notification popups to the menu plugin host. notificationsFlow signals once per
 * notification type whenever the repo reports a non-empty list. buildNotification then fetches the
 * notifications, picks the highest-priority group, stores it under the caller's key and returns a
 * view for it. acceptPending and onNotificationClicked later look up that stored group by the same
 * key, so they act only after buildNotification has stored a group for that key.
 */
package app.social.notifications

import android.content.Context
import com.netflix.games.social.FriendsListActivity
import com.netflix.games.social.InGameSocialActivity
import com.netflix.games.social.ui.SocialRepo
import com.netflix.mediaclient.Log
import com.netflix.nfgsdk.internal.sdknotification.popup.NotificationsView
import com.unity3d.player.UnityPlayerActivity.adjustValue
import app.social3.SocialRepoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import app.plugin.MenuPlugin

class SocialNotificationRepository(repoImpl: SocialRepoImpl) : MenuPlugin {

  private val repo: SocialRepo = repoImpl
  /**
   * Maps each popup key to the notifications its view was built from. An entry is overwritten when
   * a view is rebuilt for the same key, and this class never removes entries.
   */
  private val pendingNotifications = mutableMapOf<String, List<SocialNotificationData>>()

  override fun notificationsFlow() = flow {
    repo
      .observeNotifications()
      .filter { it.isNotEmpty() }
      .collect { notifications ->
        notifications
          .groupBy { it.notificationType }
          .forEach { _ ->
            emit(Unit)
          }
      }
  }

  override suspend fun buildNotification(context: Context, key: String): NotificationsView? {
    val notifications = withContext(Dispatchers.IO) {
      repo.getNotifications()
    }

    if (notifications.isEmpty()) return null

    val groupedNotifications = notifications.groupBy { it.notificationType }
    val contentString = adjustValue("371F18410600110052")

    // Handle incoming invites (highest priority)
    val incomingInvites = groupedNotifications[NotificationType.INCOMING_INVITE]
    if (!incomingInvites.isNullOrEmpty()) {
      pendingNotifications[key] = incomingInvites

      // One invite gets a personal view with the player's avatar and name. Two or more get a
      // grouped view whose body is the contentString prefix, then the count, then a suffix string.
      return if (incomingInvites.size == 1) {
        val firstInvite = incomingInvites[0]
        SingleNotificationView(context).apply {
          avatarUrl = firstInvite.socialPlayer.avatarUrl
          body = firstInvite.socialPlayer.name
          title = adjustValue("20151A4108130E001C0A501F041F14021606")
        }
      } else {
        GroupedNotificationView(context).apply {
          body = StringBuilder(contentString).append(incomingInvites.size).append(adjustValue("4E161F080B0F0345000B0118041D1514")).toString()
        }
      }
    }

    // Handle accepted invites (second priority)
    val outgoingAccepted = groupedNotifications[NotificationType.OUTGOING_INVITE_ACCEPTED]
    if (!outgoingAccepted.isNullOrEmpty()) {
      pendingNotifications[key] = outgoingAccepted

      return if (outgoingAccepted.size == 1) {
        val firstInvite = outgoingAccepted[0]
        SingleNotificationView(context).apply {
          avatarUrl = firstInvite.socialPlayer.avatarUrl
          body = firstInvite.socialPlayer.name
          title = adjustValue("2802040400054717171F0508121A410606110B0019040A")
        }
      } else {
        GroupedNotificationView(context).apply {
          body = StringBuilder(contentString).append(outgoingAccepted.size).append(adjustValue("4E1E08164E07150C1700141E")).toString()
        }
      }
    }

    // Reached when only other notification types are present, so no entry is stored for the key.
    return null
  }

  override suspend fun acceptPending(key: String) {
    val notifications = pendingNotifications[key]
    // Marks as notified only the group stored under this key; keys with no stored group are
    // ignored.
    if (!notifications.isNullOrEmpty()) {
      withContext(Dispatchers.IO) {
        repo.markNotified(notifications)
      }
    }
  }

  override suspend fun dismiss(key: String) {
    // No action needed for dismiss
  }

  override fun onNotificationClicked(context: Context, key: String) {
    pendingNotifications[key].let { data ->
      if (data == null) return
      if (data.isEmpty()) {
        Log.error(adjustValue("3D1F0E080F0D290A06071604020F150E0A1C3E1C1806070F"), "onNotificationClicked: empty data")
        return
      }
      // Several notifications open the friends list, and exactly one opens the social screen for
      // that player's id.
      if (data.size > 1) {
        FriendsListActivity.start(context)
        return
      }
      InGameSocialActivity.start(context, data[0].socialPlayer.id)
    }
  }

  companion object
}
