/*
 * Describes a GraphQL query for leaderboard entries centred on a player. It takes a leaderboard
 * name and a maximum entry count and writes both as variables. The reply is read through
 * NgpLeaderboardAdapter into LeaderboardData.
 */
package app.graphql

import app.graphql.adapters.NgpLeaderboardAdapter
import g5.CustomScalarAdapters
import g5.IntAdapter
import g5.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter
import com.apollographql.apollo3.api.CompiledField

data class LeaderboardPlayerCenteredEntriesQuery(
	val leaderboardName: String,
	val maxEntries: Int
) : Query<LeaderboardData> {
	override fun rootField(): CompiledField = compiledRoot("Query")

	override fun id() = "4390a353-89bc-43ff-b745-e8ee569f0fbb"

	override fun name() = "LeaderboardPlayerCenteredEntries"

	/**
	 * Writes each variable name followed by its value, in fixed order; maxEntries is passed as
	 * given, with no range check here.
	 */
	override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
		writer.name("leaderboardName")
		StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
		writer.name("maxEntries")
		IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
	}

	override fun adapter() = NgpLeaderboardAdapter.obj()

	/**
	 * Always throws, since no document text is kept.
	 */
	override fun document() = throw IllegalStateException("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it".toString())

	override fun toString() = "LeaderboardPlayerCenteredEntriesQuery(leaderboardName=$leaderboardName, maxEntries=$maxEntries)"
}
