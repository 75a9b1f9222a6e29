/*
 * Looks up a player by handle through the repository and reports progress on contentState. It
 * emits loading first, then success and a load of the resolved id. An error in the result becomes
 * an error outcome or a screen state. Cancellation resets contentState to success.
 */
package app.social4

import app.outcome.ErrorOutcome
import app.outcome.LoadingOutcome
import app.outcome.SuccessOutcome
import com.netflix.games.Error
import java.util.concurrent.CancellationException

internal suspend fun SocialViewModel.loadPlayer(playerId: String) {
    try {
        contentState.emit(LoadingOutcome)
        val outcome = socialRepo.getPlayerByHandle(playerId)
        outcome.data?.id?.let {
            contentState.emit(SuccessOutcome)
            load(it)
        }
        // The result can carry both data and an error, so both the load and the error handling
        // below may run for one lookup.
        val error = outcome.error ?: return
        if (error.code == -6003) {
            contentState.emit(ErrorOutcome(Error(error.code, error.message)))
        } else {
            contentState.emit(SuccessOutcome)
            setState(ScreenState(true, error.code))
        }
    } catch (e: CancellationException) {
        contentState.emit(SuccessOutcome)
    }
}
