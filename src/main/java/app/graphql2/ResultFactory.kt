/*
 * Builds social-operation results for Java callers: either a failure with a code and message, or a
 * success wrapping a JSON payload string.
 */
package app.graphql2

import com.netflix.games.NetflixResult
import com.netflix.games.social.network.SocialOperationResult

internal object ResultFactory {

  @JvmStatic
  fun failure(errorCode: Int, errorMessage: String?): NetflixResult<SocialOperationResult> {
    return NetflixResult.withError(errorCode, errorMessage)
  }

  @JvmStatic
  fun success(jsonPayload: String): NetflixResult<SocialOperationResult> {
    return NetflixResult.withData(SocialOperationResult(jsonPayload))
  }
}
