/*
 * Fetches one player's profile through the view model's repository and publishes it as a
 * CompletedOutcome in loadingState. It then collects the repository's player flow, so each later
 * non-null profile replaces the shown one. When the fetch returns no data, any error becomes a
 * visible ScreenState with the error code as the badge count and an EndOfFlowAction.
 */
package app.social4

import app.model2.SocialPlayer
import app.outcome.CompletedOutcome
import app.social.actions.EndOfFlowAction
import kotlinx.coroutines.flow.FlowCollector

class ProfileLoader(
    private val viewModel: BaseSocialViewModel,
    private val profileId: String
) {
    /**
     * Loads the profile, publishes it and keeps observing it for changes.
     */
    suspend fun load() {
        val result = viewModel.repo.fetchPlayer(profileId)

        result.data?.let { initialPlayer ->
            viewModel.loadingState.value = CompletedOutcome(initialPlayer)

            // collect suspends until the flow completes or the coroutine is cancelled, so load()
            // does not return while it keeps observing.
            viewModel.repo.observePlayer(profileId)
                .collect(ProfileCollector(viewModel))
        } ?: run {
            // No data: report the error, if there is one
            result.error?.let { error ->
                viewModel.setState(ScreenState(
                    visible = true,
                    badgeCount = error.code,
                    errorId = EndOfFlowAction(true)
                ))
            }
        }
    }

    private class ProfileCollector(
        private val viewModel: BaseSocialViewModel
    ) : FlowCollector<SocialPlayer?> {
        /**
         * Null emissions are ignored, so the last published profile stays in loadingState.
         */
        override suspend fun emit(value: SocialPlayer?) {
            value?.let { profile ->
                viewModel.loadingState.value = CompletedOutcome(profile)
            }
        }
    }
}
