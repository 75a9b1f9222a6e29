package app.language

import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.mediaclient.util.ContextPreferences
import com.netflix.mediaclient.util.LocalePreferences
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.sync.Mutex

/**
 * Keeps the language change that a profile made without a network, in memory and on the device,
 * and sends it when a network comes back.
 */
class LanguageSyncManager(
    val contextPreferences: ContextPreferences,
    val userAgent: UserAgent,
    val requestPreferredLanguage: suspend (String) -> NetflixResult<String>,
    val requestPreferredLanguageReset: suspend () -> NetflixResult<String>,
) : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    val mutex = Mutex()

    val pendingMutation = AtomicReference<QueuedRequest?>()

    fun storeMutation(request: QueuedRequest) {
        LocalePreferences.putString(contextPreferences.context, KEY_PREFIX + request.profileGuid, request.language)
    }

    fun removeStoredMutation(profileGuid: String) {
        pendingMutation.getAndUpdate { if (it?.profileGuid == profileGuid) null else it }
        LocalePreferences.remove(contextPreferences.context, KEY_PREFIX + profileGuid)
    }

    /** Sends the current profile's waiting change; it stays queued while the network is still missing (-7). */
    suspend fun processQueuedRequests() {
        val profileGuid = userAgent.currentProfileGuid ?: return
        val request = pendingMutation.get()?.takeIf { it.profileGuid == profileGuid }
            ?: LocalePreferences.getString(contextPreferences.context, KEY_PREFIX + profileGuid, null)
                ?.let { QueuedRequest(it, profileGuid) }
            ?: return
        val result = if (request.language.isEmpty()) LanguageResetAction(this)(request) else LanguageSetAction(this)(request)
        if (result.error?.code != -7) {
            removeStoredMutation(profileGuid)
            result.data?.let { userAgent.setPreferredLanguage(it) }
        }
    }

    private companion object {
        const val KEY_PREFIX = "pending_preferred_language_"
    }
}
