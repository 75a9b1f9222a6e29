package app.graphql2

import app.artwork2.Scope
import app.artwork2.TokenScope
import auth.AuthResult
import auth.TokenFetcher
import authstatus.AuthStatus
import cache.ProfileCacheKey
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.benasher44.uuid.uuid4
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.graphql.api.GraphQLRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

/**
 * A server answer with errors and no data, as the backend gives a request it refuses: each call ends
 * with the error result it maps, where it threw before and crashed the coroutine that ran it.
 */
@RunWith(RobolectricTestRunner::class)
class ErrorsWithoutDataTest {
    private val refusing = object : GraphQLRepository {
        override suspend fun <D : Query.Data> query(query: Query<D>, entityId: String?, requestUuid: String?) =
            refused(query)

        override suspend fun <D : Mutation.Data> mutate(
            mutation: Mutation<D>, cacheInfo: ProfileCacheKey?, profileId: String?,
            isProfileSwitch: Boolean, handleUniqueId: String?
        ) = refused(mutation)

        private fun <D : Operation.Data> refused(operation: Operation<D>) = ApolloResponse.Builder(operation, uuid4(), null)
            .errors(listOf(Error("No player is signed in", null, null, null, null))).build()
    }

    @Test
    fun socialReadsAndActionsGiveTheEmptyResponseError() = runBlocking {
        val codes = listOf(
            FriendListLoader(refusing).loadFriends(),
            PresenceLoader(refusing, "guid-1", "req-1").execute(),
            AcceptInviteRequest(refusing, "bob").execute(),
            SendInviteRequest(refusing, "bob").execute(),
            UnblockPlayerRequest(refusing, "bob").execute(),
            GamePresenceQuery(refusing, Scope.FRIENDS).execute(),
        ).map { it.error?.code }
        assertEquals(List(6) { -1 }, codes)
    }

    @Test
    fun autoLoginTokenFails() = runBlocking {
        val userAgent = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(UserAgent::class.java)) { _, method, _ ->
            if (method.name == "getGraphQLRepository") refusing else null
        } as UserAgent
        assertEquals(AuthResult(AuthStatus.FAILURE, null), TokenFetcher(userAgent, TokenScope.autoLogin).fetchToken())
    }
}
