package app.language

import com.netflix.games.NetflixResult

class LanguageSetAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Applies the request's queued language through the manager's set-language request.
     */
    suspend operator fun invoke(request: QueuedRequest): NetflixResult<String> {
        return manager.requestPreferredLanguage(request.language)
    }
}
