/*
 * Builds a ValueDetails from a JSON object, storing the mandatory __typename in key and an
 * optional KeyValueBinding in value.
 */
package app.graphql.adapters

import app.graphql.KeyValueBinding
import app.graphql.ValueDetails
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Works like NamedLeaderboardAdapter, but the conditional fragment is read by EntriesPageAdapter
 * into value.
 */
object OptionalLeaderboardAdapter: Adapter<ValueDetails> {
  /**
   * The loop stops at the first selectName result other than 0, and a missing __typename throws
   * IllegalStateException. After rewinding, EntriesPageAdapter reads the whole object again only
   * when g5.i_2.a returns true for the typename and the operation variables. Otherwise value stays
   * null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ValueDetails {
    var typename: String? = null
    var value: KeyValueBinding? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    check(typename != null) {
      "__typename was not found"
    }

    reader.rewind()
    value = if (g5.i_2.a(g5.i_2.c("NGPLeaderboard"), customScalarAdapters.variables(), typename)) {
      EntriesPageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      value
    }
    return ValueDetails(
      key = typename,
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ValueDetails) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    // When value is null only __typename is written, so a round trip for a non-matching typename
    // keeps value null.
    if (value.value != null) {
      EntriesPageAdapter.toJson(writer, customScalarAdapters, value.value!!)
    }
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
  )
}
