/*
 * Maps an NgpLeaderboard3, a type-named JSON object with one optional fragment. fromJson reads
 * "__typename" first and throws if it is absent. It then rewinds and lets
 * PlayerCentricEntriesAdapter parse the whole object only when the name is accepted for
 * "NGPLeaderboard". write emits the name and, if set, the fragment's fields into the same object.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboard3
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

object LeaderboardWrapperAdapter2 : Adapter<NgpLeaderboard3> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboard3 {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Without a type name no fragment decision can be made, so an IllegalStateException is thrown
    // here.
    check(__typename != null) { "__typename was not found" }

    // The fragment adapter reads the object again from its start
    reader.rewind()
    // When the name is rejected, onNgpLeaderboard stays null and nothing more is read.
    val playerCentricEntries_LeaderboardWrapper = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
      PlayerCentricEntriesAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpLeaderboard3(__typename, playerCentricEntries_LeaderboardWrapper)
  }

  /**
   * Fields are written flat into the caller's open object; omitting a null fragment keeps its keys
   * out of the output.
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard3) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    if (value.onNgpLeaderboard != null) {
      PlayerCentricEntriesAdapter.toJson(writer, customScalarAdapters, value.onNgpLeaderboard)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboard3) {
    write(writer, customScalarAdapters, value)
  }
}
