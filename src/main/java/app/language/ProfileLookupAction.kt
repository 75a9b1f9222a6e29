package app.language

class ProfileLookupAction(
    private val manager: LanguageSyncManager
) {
    /**
     * Applies the request's queued language through the manager's request handler.
     */
    suspend operator fun invoke(request: QueuedRequest): GetResultStatus {
        return manager.requestHandler.setLanguage(request.languageSetTo)
    }
}
