package app.social4

class ProfileLoadLambda(private val viewModel: SocialViewModel2) {

    /**
     * Succeeds only when no error is reported, even if there is no data.
     */
    suspend operator fun invoke(): Boolean {
        val playersResult = viewModel.socialRepo.getOnlineVisibility()
        // The state stays unchanged when the result carries no data.
        playersResult.data?.let {
            viewModel.uiState.value = it
        }
        return playersResult.error == null
    }
}
