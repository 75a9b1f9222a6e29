/*
 * Reads a MoreEntries value in two passes over the same JSON object. The first pass picks out one
 * required string field; the reader then rewinds and hands the whole object to ConnectionAdapter3
 * for the leaderboard entries. toJson writes that string field first and then lets
 * ConnectionAdapter3.writeValue add its own fields to the same object.
 */
package app.graphql.adapters

import app.graphql.MoreEntries
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql3.ConnectionAdapter3
import com.unity3d.player.UnityPlayerActivity

object NameWithPayloadAdapter : Adapter<MoreEntries> {
  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B")
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MoreEntries {
    var key: kotlin.String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // checkNotNull throws an IllegalStateException with the message built by adjustValue when the
    // field was absent, so the second pass never runs without it.
    checkNotNull(key) {
      UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005")
    }

    // Go back so the nested adapter reads the whole object
    reader.rewind()
    val leaderboardEntries = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
    return MoreEntries(key, leaderboardEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
      value: MoreEntries) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    ConnectionAdapter3.writeValue(writer, customScalarAdapters, value.leaderboardEntries)
  }
}
