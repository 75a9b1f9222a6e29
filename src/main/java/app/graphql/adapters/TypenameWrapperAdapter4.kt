/*
 * Reads an NgpStatAggregatedStatValue by first finding its required __typename, then rewinding so
 * that AccountAdapter2 parses the full object into aggregatedStatOutcome. toJson writes __typename
 * and lets AccountAdapter2.writeAccount add the remaining fields to the same object.
 */
package app.graphql.adapters

import app.graphql.NgpStatAggregatedStatValue
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql3.AccountAdapter2

object TypenameWrapperAdapter4 : Adapter<NgpStatAggregatedStatValue> {
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpStatAggregatedStatValue {
    var typename: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A missing __typename stops parsing with an IllegalStateException before AccountAdapter2 is
    // ever called.
    checkNotNull(typename) { "__typename was not found" }

    // Go back so the nested adapter reads the whole object
    reader.rewind()
    val aggregatedStatOutcome = AccountAdapter2.fromJson(reader, customScalarAdapters)
    return NgpStatAggregatedStatValue(
      __typename = typename,
      aggregatedStatOutcome = aggregatedStatOutcome
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: NgpStatAggregatedStatValue) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // Unlike the __typename field above, no writer.name comes before this call, so every field
    // that follows comes from writeAccount itself.
    AccountAdapter2.writeAccount(writer, customScalarAdapters, value.aggregatedStatOutcome)
  }
}
