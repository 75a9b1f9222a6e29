package app.language

class ProfileFetchAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Returns the manager's sync repository fetch status for this request.
     */
    suspend operator fun invoke(request: QueuedRequest): GetResultStatus {
        return manager.syncRepository.fetchStatus()
    }
}
