package app.language

import com.netflix.games.NetflixResult

class ProfileLookupAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Applies the request's queued language through the manager's request handler.
     */
    suspend operator fun invoke(request: QueuedRequest): NetflixResult<String> {
        return manager.requestHandler(request.language)
    }
}
