/*
 * Converts a GameEntry to and from JSON. fromJson reads one required string field by name, then
 * rewinds the reader so EntityConnectionAdapter can build entries from the same object. toJson
 * mirrors this: it writes the named string, then hands the same writer to EntityConnectionAdapter
 * so it can write the entries fields after it.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ArtworkAdapter3 : Adapter<GameEntry> {
  private val responseNames: List<String> = listOf(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GameEntry {
    var getValue: String? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> getValue = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing or null key fails here, before the rewind and before entries are read.
    if (getValue == null) {
      throw IllegalStateException(UnityPlayerActivity.adjustValue("312F19181E0409041F0B501A001D41090A064E1602140005").toString())
    }
    // The entries field has no key of its own, so EntityConnectionAdapter reads from this same
    // reader after reader.rewind().
    reader.rewind()

    return GameEntry(
        getValue = getValue,
        entries = EntityConnectionAdapter.fromJson(reader, customScalarAdapters)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GameEntry) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.a.toJson(writer, customScalarAdapters, value.getValue)

    EntityConnectionAdapter.toJson(writer, customScalarAdapters, value.entries)

  }
}
