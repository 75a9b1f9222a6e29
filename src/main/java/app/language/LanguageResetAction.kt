package app.language

import com.netflix.games.NetflixResult

class LanguageResetAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Resets the preferred language through the manager's reset request and returns its result.
     */
    suspend operator fun invoke(request: QueuedRequest): NetflixResult<String> {
        return manager.requestPreferredLanguageReset()
    }
}
