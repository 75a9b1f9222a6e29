/*
 * Converts a Leaderboard to and from JSON, with a required name and an optional topEntries object.
 * The name is read under a key produced by adjustValue. topEntries goes through TypedResultAdapter
 * wrapped in nullable(obj(..., true)). writeValue emits both pairs into an object the caller has
 * already opened.
 */
package app.graphql.adapters

import app.graphql.Leaderboard
import app.graphql.TopEntries
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object TopEntriesAdapter: Adapter<Leaderboard> {
   /**
    * selectName indexes this list, so index 0 fills displayName, which later becomes
    * Leaderboard.name, and index 1 fills topEntries.
    */
   private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00110004"),
      "topEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Leaderboard
      {
    var displayName: String? = null
    var topEntries: TopEntries? = null

    loop@ while (true) {
      when(reader.selectName(FIELD_NAMES)) {
        0 -> displayName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> topEntries =
            Adapters.nullable(Adapters.obj(TypedResultAdapter,
            true)).fromJson(reader, customScalarAdapters) as TopEntries?
        else -> break@loop
      }
    }

    // A missing name makes the !! throw NullPointerException; topEntries may be absent or null.
    return Leaderboard(
        name = displayName!!,
        topEntries = topEntries
    )
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Leaderboard,
  ) {
    TopEntriesAdapter.writeValue(writer, customScalarAdapters, value)
  }

  fun writeValue(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: Leaderboard,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters,
        value.name)
    writer.name(UnityPlayerActivity.adjustValue("1A1F1D240015150C171D"))
    Adapters.nullable(Adapters.obj(TypedResultAdapter, true)).toJson(writer,
        customScalarAdapters, value.topEntries)
  }
}
