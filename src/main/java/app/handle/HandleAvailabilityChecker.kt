/*
 * Checks whether a handle can be claimed by sending one GraphQL query through the user agent's
 * repository and turning the answer into a CheckHandleAvailabilityRequest.Result with a
 * SetHandleStatus and optional alert fields. A response that arrives goes to parseAvailability in
 * the companion, which picks the status from the response label. A GraphQLException goes to
 * failedAvailability, which chooses between ERROR, UNAUTHENTICATED and REJECTED.
 */
package app.handle

import app.artwork2.PublicIdentity
import app.artwork2.SheetComponents
import com.apollographql.apollo3.exception.ApolloNetworkException as AuthException
import com.apollographql.apollo3.exception.ApolloException as GraphQLException
import app.graphql.LabeledPair
import app.graphql.UpiHandleAvailabilityData
import app.graphql.UpiHandleAvailabilityQuery
import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import autohandle.SetHandleStatus
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.data.fragment.AlertFields
import com.netflix.nfgsdk.internal.playeridentity.network.CheckHandleAvailabilityRequest
import com.unity3d.player.UnityPlayerActivity

/**
 * Queries whether the given handle is available.
 */
class HandleAvailabilityChecker(
  private val userAgent: UserAgent,
  handle: String,
) {

  /**
   * The query is built once from the constructor's handle, so every call to checkAvailability on
   * the same instance asks about that same handle.
   */
  private val request =
    UpiHandleAvailabilityQuery(
      handle = handle,
    )

  suspend fun checkAvailability(): CheckHandleAvailabilityRequest.Result {
    // Response must be defined outside the try block
    var graphQLResponse: GraphQLResponse<UpiHandleAvailabilityData>? = null
    // If query itself throws, graphQLResponse is still null when the failure path reads it.
    try {
      graphQLResponse = userAgent.graphQLRepository.query(request)
      // When data or upiHandleAvailability is null, the label is null and parseAvailability
      // returns UNKNOWN.
      return parseAvailability(graphQLResponse.data?.upiHandleAvailability)
    } catch (e: GraphQLException) {
      return failedAvailability(e, graphQLResponse)
    }
  }

  private fun failedAvailability(
    e: GraphQLException,
    response: GraphQLResponse<UpiHandleAvailabilityData>?
  ) : CheckHandleAvailabilityRequest.Result {
    Log.error(
      UnityPlayerActivity.adjustValue("001632220604040E3A0F1E090D0B2011041B02110F080208131C200B0118041D15"),
      UnityPlayerActivity.adjustValue("2F00020D020E221D110B001908010F47") + e.localizedMessage
    )
    var status = SetHandleStatus.ERROR // by default, it's an error

    // An AuthException wins over any server errors that came back in the response.
    if (e is AuthException) {
      // Not authenticated
      status = SetHandleStatus.UNAUTHENTICATED
    } else if (response?.errors.orEmpty().any {
        it.extensions?.get(UnityPlayerActivity.adjustValue("0B021F0E1C351E1517")) ==
          UnityPlayerActivity.adjustValue("3B3E2C372F282B24302235")
      }
    ) {
      // A server error carrying the matching extension value rejects the handle
      status = SetHandleStatus.REJECTED
    }

    // The failure path never carries alert fields.
    return CheckHandleAvailabilityRequest.Result(status, null)
  }

  companion object {
    /**
     * Only the UNAVAILABLE branch passes alert fields from the response. The AVAILABLE and UNKNOWN
     * branches pass the still-null alertFields.
     */
    fun parseAvailability(response: LabeledPair?): CheckHandleAvailabilityRequest.Result {
      var alertFields: AlertFields? = null
      return when (response?.label) {
        PublicIdentity.type.name ->
          CheckHandleAvailabilityRequest.Result(SetHandleStatus.AVAILABLE, alertFields)

        SheetComponents.type.name ->
          CheckHandleAvailabilityRequest.Result(
            SetHandleStatus.UNAVAILABLE,
            response?.second?.value?.alertFields
          )

        else -> {
          // The logged label can be null when the response itself was null.
          Log.error(
            UnityPlayerActivity.adjustValue("001632220604040E3A0F1E090D0B2011041B02110F080208131C200B0118041D15"),
            UnityPlayerActivity.adjustValue("3B1E060F01160945061700080F0F0C025F52") + response?.label
          )
          CheckHandleAvailabilityRequest.Result(SetHandleStatus.UNKNOWN, alertFields)
        }
      }
    }
  }
}
