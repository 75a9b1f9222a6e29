/*
 * Walks a list of interceptors one step at a time. Each proceed call runs the interceptor at index
 * and hands it a fresh RealChain at index + 1. With two interceptors, if the second one calls
 * proceed, index 2 fails the check and throws IllegalStateException.
 */
package network.chain

import com.apollographql.apollo3.api.ApolloResponse as GraphQLResponse
import com.apollographql.apollo3.api.ApolloRequest as Request2
import com.apollographql.apollo3.api.Operation as RequestTypes
import kotlinx.coroutines.flow.Flow

/**
 * A real implementation of the Interceptor chain.
 */
class RealChain(
  private val interceptors: List<Interceptor>,
  private val index: Int,
) : Chain {

  override fun <D2 : RequestTypes.Data> proceed(request: Request2<D2>): Flow<GraphQLResponse<D2>> {
    check(index < interceptors.size)

    val interceptor = interceptors[index]

    val chain = RealChain(interceptors, index + 1)

    return interceptor.intercept(request, chain)
  }
}
