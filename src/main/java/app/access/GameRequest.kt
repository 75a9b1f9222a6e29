package app.access

import app.graphql.VendPlayerAuthorizationCodeQuery2
import app.telemetry.ClEventSink
import com.apollographql.apollo3.exception.ApolloException
import com.netflix.cl.model.ErrorDetails
import com.netflix.cl.model.event.discrete.game.ErrorOccurred
import com.netflix.cl.model.game.ErrorType
import com.netflix.games.NetflixResult
import com.netflix.mediaclient.service.user.UserAgent

/**
 * Asks the backend to vend an authorization code for the signed-in player; a refusal or a failed request is
 * logged under the game session and handed back as an error.
 */
internal class GameRequest(private val clLogger: ClEventSink, private val sessionId: String?) {

    suspend fun execute(userAgent: UserAgent): NetflixResult<String> {
        val answer = try {
            userAgent.graphQLRepository.mutate(VendPlayerAuthorizationCodeQuery2()).data?.ngpVendPlayerAuthorizationCode
        } catch (e: ApolloException) {
            return failed(-1, e.message)
        }
        val code = answer?.owner?.code ?: return failed(-3, answer?.detail?.description)
        return NetflixResult.withData(code)
    }

    private fun failed(code: Int, message: String?): NetflixResult<String> {
        clLogger.logEvent(ErrorOccurred(null, ErrorType.auth, ErrorDetails(message, code.toString(), false, null, null), sessionId))
        return NetflixResult.withError(code, message)
    }
}
