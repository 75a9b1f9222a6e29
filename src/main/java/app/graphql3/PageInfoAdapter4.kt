/*
 * Maps PageInfo to and from a JSON object with a required boolean and a nullable cursor string.
 * fromJson and toJson use the same two field names in the same order.
 */
package app.graphql3

import g5.Adapter
import g5.BooleanAdapter
import g5.CustomScalarAdapters
import g5.NullableStringAdapter
import k5.JsonReader
import k5.JsonWriter

/**
 * Reads and writes PageInfo with two fields, looked up by their index in
 * RESPONSE_NAMES.
 */
public object PageInfoAdapter4 : Adapter<PageInfo> {
  /**
   * Index 0 feeds hasNextPage and index 1 feeds endCursor in fromJson, so the order of this list
   * must match the when branches.
   */
  private val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PageInfo {
    var hasNextPage: Boolean? = null
    var endCursor: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // hasNextPage!! throws NullPointerException if the flag was absent, while a missing endCursor
    // stays null. For example, {"hasNextPage": false} yields PageInfo(false, null).
    return PageInfo(
      hasNextPage = hasNextPage!!,
      endCursor = endCursor
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PageInfo
  ) {
    writer.name("hasNextPage")
    BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
    writer.name("endCursor")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
  }
}
