package app.language

import com.netflix.games.NetflixResult

class ProfileFetchAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Returns the manager's sync repository fetch status for this request.
     */
    suspend operator fun invoke(request: QueuedRequest): NetflixResult<String> {
        return manager.syncRepository()
    }
}
