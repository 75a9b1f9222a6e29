/*
 * Runs a player lookup for two string arguments through the GraphQL repository on the default
 * coroutine dispatcher. When no repository is set, it returns an error result instead.
 */
package app.graphql2;

import com.netflix.games.NetflixResult;
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

public final class GraphQLClient implements GraphQLCall {

  public GraphQLRepository repository;

  @Override
  public final Object getFriends(String str1, String str2, Continuation continuation) {
    GraphQLRepository graphQLRepository = this.repository;
    if (graphQLRepository == null) {
      // The -2 error result is returned at once, without switching dispatchers.
      return NetflixResult.Companion.withError(-2, null);
    } else {
      return BuildersKt.withContext(Dispatchers.getDefault(), new PlayerByIdLambda(new PlayerByHandleFetcher(graphQLRepository, str1, str2)), continuation);
    }
  }
}
