/*
 * Converts FriendshipData to and from JSON through a single status field, which is kept as a raw
 * string in JSON and mapped to FriendshipStatus in code.
 */
package app.graphql3

import app.artwork2.FriendshipStatus
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object FriendshipDataAdapter : Adapter<FriendshipData> {
  private val RESPONSE_NAMES: List<String> = listOf("status")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      FriendshipData {
    var status: FriendshipStatus? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The value is read as a non-null string and mapped by FriendshipStatus.fromRawValue; any
        // index other than 0 ends the loop.
        0 -> status = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters,
            "customScalarAdapters").let {
          FriendshipStatus.fromRawValue(it)
        }
        else -> break
      }
    }
    // status!! throws NullPointerException when no status field was read.
    return FriendshipData(
      status = status!!
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: FriendshipData
  ) {
    writer.name("status")
    // Writes rawValue, the same form that fromJson hands to fromRawValue.
    writer.value(value.status.rawValue)
  }
}
