package backend

import app.artwork2.StatSubmitInput
import app.graphql.GetAggregatedStatValueQuery
import app.graphql.SubmitStatsBatchMutation
import com.apollographql.apollo3.ApolloClient
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** The stand-in answers the SDK's own operations, written and read by the SDK's own adapters. */
class BackendStandInTest {
    private val backend = BackendStandIn.start()
    private val client = ApolloClient.Builder().serverUrl(backend.url() + "graphql").sendDocument(false).build()

    @After
    fun stop() = backend.stop()

    @Test
    fun statsSubmittedAreCountedOnceEachInTheAggregateReadBack() = runBlocking {
        backend.signIn("player@example.com", "secret")
        val submitted = client.mutation(SubmitStatsBatchMutation(arrayListOf(
            StatSubmitInput("level", 3, "a"), StatSubmitInput("level", 4, "b"), StatSubmitInput("level", 4, "b"),
        ))).execute().data!!.ngpStat_submitStatValuesAsInts
        assertEquals(listOf(3, 7, 7), submitted.map { it.statOutcome.submitSuccess!!.aggregatedStatValue })

        val read = client.query(GetAggregatedStatValueQuery("level")).execute().data!!.response!!.aggregatedStatOutcome
        assertEquals(7, read.onNGPStat_StatValueSuccess!!.aggregatedStatValue)
        val unknown = client.query(GetAggregatedStatValueQuery("score")).execute().data!!.response!!.aggregatedStatOutcome
        assertNotNull(unknown.onNGPStat_StatValueNotFoundError)
    }
}
