package network.chain

import api.GraphQLResponse
import api.Request2
import api.RequestTypes
import kotlinx.coroutines.flow.Flow

/**
 * A Request Chain which is an interface to the next step of the interception chain.
 */
interface Chain {
  /**
   * Passes the request on to the rest of the chain and returns the resulting response flow.
   */
  fun <D2 : RequestTypes.Data2> proceed(request: Request2<D2>): Flow<GraphQLResponse<D2>>
}
