/*
 * Wraps the single nullable field ngpLeaderboard_previousOccurrence into
 * LeaderboardInfoPrevOccurrenceData and back. On both read and write the field's object goes
 * through LeaderboardResultAdapter wrapped in nullable(obj(..., true)), so a JSON null round-trips
 * as a null value.
 */
package app.graphql.adapters

import app.graphql.LeaderboardInfoPrevOccurrenceData
import app.graphql.PreviousOccurrence
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LeaderboardPreviousOccurrenceAdapter: Adapter<LeaderboardInfoPrevOccurrenceData> {
   /**
    * This entry must match the name that writeValue writes, or a written value would not be read
    * back into value.
    */
   private val FIELD_NAMES =
      listOf("ngpLeaderboard_previousOccurrence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LeaderboardInfoPrevOccurrenceData {
    var value: PreviousOccurrence? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> value =
            Adapters.nullable(Adapters.obj(LeaderboardResultAdapter,
            true)).fromJson(reader, customScalarAdapters) as PreviousOccurrence?
        else -> break@loop
      }
    }

    // If the key never appears, value stays null and the result is still built, because no field
    // here is required.
    return LeaderboardInfoPrevOccurrenceData(
        value = value
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoPrevOccurrenceData,
  ) {
    LeaderboardPreviousOccurrenceAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: LeaderboardInfoPrevOccurrenceData,
  ) {
    writer.name("ngpLeaderboard_previousOccurrence")
    Adapters.nullable(Adapters.obj(LeaderboardResultAdapter, true)).toJson(writer,
        customScalarAdapters, value.value)
  }
}
