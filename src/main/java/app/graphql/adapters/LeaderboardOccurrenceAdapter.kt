/*
 * Maps PreviousOccurrenceData to and from a JSON object holding one nullable object field,
 * ngpLeaderboard_previousOccurrence, whose contents TypedFragmentAdapter reads and writes. The
 * loop returns as soon as selectName reports anything but index 0, leaving previousOccurrence null
 * if the field was absent.
 */
package app.graphql.adapters

import app.graphql.PreviousOccurrenceValue
import app.graphql.PreviousOccurrenceData
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LeaderboardOccurrenceAdapter : Adapter<PreviousOccurrenceData> {
    private val fieldNames: List<String> = listOf("ngpLeaderboard_previousOccurrence")
    val version: Int = 8
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PreviousOccurrenceData {
        var previousOccurrence: PreviousOccurrenceValue? = null
        while (true) {
            when (reader.selectName(fieldNames)) {
                // Adapters.nullable wraps the object adapter so the field may hold null instead of
                // a TypedFragmentAdapter result.
                0 -> previousOccurrence = Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> return PreviousOccurrenceData(previousOccurrence = previousOccurrence)
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PreviousOccurrenceData) {
        writer.name("ngpLeaderboard_previousOccurrence")
        Adapters.nullable(Adapters.obj(TypedFragmentAdapter, true)).toJson(writer, customScalarAdapters, value.previousOccurrence)
    }
}
