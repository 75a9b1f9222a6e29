/*
 * Defines a GraphQL query with two variables, a leaderboard name and a maximum entry count, and
 * LeaderboardDataAdapter turns its response into NgpLeaderboardData. As a data class, its
 * equality, hash and text form come from both constructor values; document always throws.
 */
package app.graphql

import app.graphql.adapters.LeaderboardDataAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.IntAdapter
import g5.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class LeaderboardTopEntriesQuery(
    val leaderboardName: String,
    val maxEntries: Int
) : Query<NgpLeaderboardData> {
    override fun rootField(): CompiledField = compiledRoot("Query")

    override fun id(): String = "19a13adc-9f4e-4f6a-9d3c-0fa06b4f3f29"

    override fun name(): String = "LeaderboardTopEntries"

    override fun adapter(): Adapter<NgpLeaderboardData> = LeaderboardDataAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        writer.name("leaderboardName")
        StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
        // maxEntries goes out as a JSON integer with no range check here, so a zero or negative
        // value is sent unchanged.
        writer.name("maxEntries")
        IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
    }

    override fun document(): String = throw IllegalStateException(
        "The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it"
    )

    companion object
}
