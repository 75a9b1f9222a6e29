package app.graphql.adapters

import app.graphql.KeyValueBinding
import app.graphql.MoreEntries
import k5.JsonReader
import k5.JsonWriter
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.unity3d.player.UnityPlayerActivity

/**
 * A leaderboard's fragment: a required string, and its next page of entries ("moreEntries"),
 * which may be null. FIELD_NAMES mixes an adjustValue result with the literal "moreEntries";
 * index 0 fills key and index 1 fills value.
 */
object EntriesPageAdapter : Adapter<KeyValueBinding> {
  private val FIELD_NAMES = listOf(UnityPlayerActivity.adjustValue("00110004"),
      "moreEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValueBinding {
    var key: String? = null
    var value: MoreEntries? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
        // The buffered obj lets NameWithPayloadAdapter rewind inside the nested object.
        1 -> value = Adapters.b(Adapters.c(NameWithPayloadAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // key!! throws if the first field is missing, while value may stay null.
    return KeyValueBinding(
        key = key!!,
        value = value
    )
  }

  /**
   * Writes key, then value, each preceded by its field name.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyValueBinding) {
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    Adapters.a.toJson(writer, customScalarAdapters, value.key)
    writer.name(UnityPlayerActivity.adjustValue("031F1F042B0F13171B0B03"))
    Adapters.b(Adapters.c(NameWithPayloadAdapter, true)).toJson(writer, customScalarAdapters, value.value)
  }
}
