package app.social4

import app.outcome.CompletedOutcome
import app.outcome.ErrorOutcome
import app.outcome.SuccessOutcome
import playerdb.ActionSource
import app.social.actions.ResetPlayerAction
import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult
import com.netflix.mediaclient.Log
import com.unity3d.player.UnityPlayerActivity

/**
 * Runs one operation for userId and records its outcome. It optionally surfaces errors and
 * refreshes on data.
 */
class FriendOperationLambda(private val operation: suspend (String) -> NetflixResult<SocialOperationResult>,
             private val userId: String,
             private val emitSuccess: Boolean,
             private val refreshOnData: Boolean,
             private val actions: BaseSocialViewModel,
             val source: ActionSource,
             private val notifyError: Boolean
) {

    suspend operator fun invoke() {
        val result = operation(userId)
        val error = result.error
        // An error outranks everything else. Without one, emitSuccess picks SuccessOutcome over
        // CompletedOutcome.
        val outcome = if (error != null) {
            val code = error.code

            val reason = error.message
            val verbose = StringBuilder(UnityPlayerActivity.adjustValue("071E1B0E0504340A11071101200D150E0A1C391919093D150611173B0009001A045D45"))
                .append(code).append(' ').append(reason).toString()
            Log.error(UnityPlayerActivity.adjustValue("3D1F0E080F0D2B0C011A260404192C08011702"), verbose)
            if (notifyError) {
                // The shown error carries a reset action for this user and source.
                actions.setState(ScreenState(visible = true, badgeCount = code, errorId = ResetPlayerAction(userId, source)))
            }
            ErrorOutcome(error)
        } else if (emitSuccess) {
            SuccessOutcome
        } else {
            CompletedOutcome(Unit)
        }

        // The refresh depends only on data being present, not on the absence of an error.
        if (refreshOnData && result.data != null) {
            actions.repo.fetchPlayer(userId)
        }

        // An entry is added after every call, whatever the result.
        actions.addEntry(userId, source, outcome)
    }
}
