package app.graphql2

import com.netflix.games.NetflixResult

/**
 * The social calls that go to the backend through the GraphQL repository.
 */
interface GraphQLCall {
    suspend fun getFriends(profileGuid: String, query: String): NetflixResult<SocialPlayerEntry2>
}
