package app.session2

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserStatusHandler(
    private val manager: GameSyncManager
) : UserStatusListener {

    override fun onUpdateComplete(success: Boolean) {
        // No-op
    }

    override fun onLoginComplete(success: Boolean) {
        if (success) {
            manager.launch {
                val scope = manager.scope
                withContext(scope) { LoadAccountCoroutine(SourceKey.TertiarySource, manager)() }
            }
        }
    }

    override fun onLogout(logoutReason: UserAgent.LogoutReason) {
        // No-op
    }

    override fun onUserUpdated() {
        manager.launch {
            val scope = manager.scope
            withContext(scope) { LoadAccountCoroutine(SourceKey.SecondarySource, manager)() }
        }
    }

    override fun onStatusChanged() {
        // No-op
    }
}
