package app.graphql

import app.graphql.adapters.ValueHolderAdapter
import com.apollographql.apollo3.api.CompiledField
import g5.Adapter
import g5.CustomScalarAdapters
import g5.IntAdapter
import g5.Query
import g5.StringAdapter
import g5.obj
import k5.JsonWriter

/**
 * No id was given for this operation; its name stands in for it.
 */
data class LeaderboardTopEntriesPrevOccurrenceQuery(val leaderboardName: String, val maxEntries: Int) : Query<PayloadWrapper> {
  override fun rootField(): CompiledField = compiledRoot("Query")

  override fun id(): String = OPERATION_NAME

  override fun name(): String = OPERATION_NAME

  override fun adapter(): Adapter<PayloadWrapper> = ValueHolderAdapter.obj()

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    writer.name("leaderboardName")
    StringAdapter.toJson(writer, customScalarAdapters, leaderboardName)
    writer.name("maxEntries")
    IntAdapter.toJson(writer, customScalarAdapters, maxEntries)
  }

  override fun document(): String = error("The query document was removed from this operation. Use generateQueryDocument.set(true) if you need it")

  companion object {
    const val OPERATION_NAME: String = "LeaderboardTopEntriesPrevOccurrence"
  }
}
