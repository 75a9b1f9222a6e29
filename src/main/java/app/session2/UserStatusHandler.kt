/*
 * Listens for user status changes on behalf of a GameSyncManager. A successful profile selection
 * reloads account data for the tertiary source, and any profile change, successful or not, reloads
 * it for the secondary source. Each reload is launched on the manager's context and run on its
 * dispatcher. Login, logout and account-active events are ignored.
 */
package app.session2

import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.service.user.UserStatusListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UserStatusHandler(
    private val manager: GameSyncManager
) : UserStatusListener {

    override fun onAccountActive() {
        // No-op
    }

    override fun onProfileSelected(success: Boolean) {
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

    override fun onProfileChanged(success: Boolean) {
        manager.launch {
            val scope = manager.scope
            withContext(scope) { LoadAccountCoroutine(SourceKey.SecondarySource, manager)() }
        }
    }

    override fun onLogin() {
        // No-op
    }
}
