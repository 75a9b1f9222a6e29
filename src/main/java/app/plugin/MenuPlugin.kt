package app.plugin

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.Flow

/**
 * A source of the notifications that the games menu pops up over the game: it signals when it has
 * one, builds its view, and hears when it is shown, clicked and dismissed.
 */
interface MenuPlugin {
    fun notificationsFlow(): Flow<Unit>

    suspend fun buildNotification(context: Context, key: String): View?

    fun onNotificationClicked(context: Context, key: String)

    suspend fun acceptPending(key: String)

    suspend fun dismiss(key: String)
}
