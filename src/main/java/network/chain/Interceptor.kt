package network.chain

import api.GraphQLResponse
import api.Request2
import api.RequestTypes
import kotlinx.coroutines.flow.Flow

/**
 * A Request Interceptor that can observe and possibly modify requests an their corresponding
 * responses.
 */
interface Interceptor {
  /**
   * Intercepts either a query or a mutation. A flow of responses must be returned.
   */
  fun <D2 : RequestTypes.Data2> intercept(request: Request2<D2>, chain: Chain): Flow<GraphQLResponse<D2>>
}
