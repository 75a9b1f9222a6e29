/*
 * Maps an NgpLeaderboardPreviousOccurrence, a JSON object that carries a type name and one
 * optional fragment. fromJson reads "__typename" first and throws when it is missing. It then
 * rewinds and hands the whole object to EntriesPageAdapter only if the name is accepted for
 * "NGPLeaderboard". write emits the type name and, when present, the fragment's fields.
 */
package app.graphql.adapters

import app.graphql.NgpLeaderboardPreviousOccurrence
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.evaluate
import g5.possibleTypes
import k5.JsonReader
import k5.JsonWriter

object LeaderboardHolderAdapter : Adapter<NgpLeaderboardPreviousOccurrence> {
  private val FIELD_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLeaderboardPreviousOccurrence {
    var __typename: String? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // A missing type name throws IllegalStateException, because the fragment decision below
    // depends on it.
    check(__typename != null) { "__typename was not found" }

    // The fragment adapter reads the object again from its start
    reader.rewind()
    // When possibleTypes rejects the name, onNGPLeaderboard is null, so callers must null-check
    // it.
    val entriesPage_LeaderboardHolder = if (possibleTypes("NGPLeaderboard").evaluate(customScalarAdapters.variables(), __typename)) {
      EntriesPageAdapter.fromJson(reader, customScalarAdapters)
    } else {
      null
    }

    return NgpLeaderboardPreviousOccurrence(__typename, entriesPage_LeaderboardHolder)
  }

  /**
   * No object begin or end is written here, so the fragment's fields share the object the caller
   * opened with "__typename".
   */
  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardPreviousOccurrence) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    if (value.onNGPLeaderboard != null) {
      EntriesPageAdapter.toJson(writer, customScalarAdapters, value.onNGPLeaderboard)
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLeaderboardPreviousOccurrence) {
    write(writer, customScalarAdapters, value)
  }
}
