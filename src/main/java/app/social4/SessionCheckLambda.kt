package app.social4

/**
 * Checks whether the social repository can be reached without an error.
 */
class SessionCheckLambda(
    private val viewModel: SocialViewModel
) {

    suspend fun checkConnection(): Boolean {
        return viewModel.socialRepo.fetchSuggestedFriends().error == null
    }
}
