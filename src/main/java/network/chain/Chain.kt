package network.chain

import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.api.ApolloRequest as Request2
import com.apollographql.apollo3.api.Operation as RequestTypes
import kotlinx.coroutines.flow.Flow

/**
 * A Request Chain which is an interface to the next step of the interception chain.
 */
interface Chain {
  /**
   * Passes the request on to the rest of the chain and returns the resulting response flow.
   */
  fun <D2 : RequestTypes.Data> proceed(request: Request2<D2>): Flow<GraphQLResponse<D2>>
}
