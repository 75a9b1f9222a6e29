package app.graphql.adapters

import app.graphql.KeyValueBinding
import app.graphql.MoreEntries
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

/**
 * A leaderboard's name and its next page of entries, which may be null.
 */
object EntriesPageAdapter2 : Adapter<KeyValueBinding> {
  private val FIELD_NAMES = listOf("name", "moreEntries")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValueBinding {
    var name: String? = null
    var moreEntries: MoreEntries? = null
    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> moreEntries = NameWithPayloadAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return KeyValueBinding(name!!, moreEntries)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyValueBinding) {
    writer.name("name")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("moreEntries")
    NameWithPayloadAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
