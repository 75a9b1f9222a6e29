package app.graphql.adapters

import app.graphql.NgpAchievement
import app.graphql3.NameDefinitionStatusAdapter
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import k5.JsonReader
import k5.JsonWriter

/**
 * One achievement of the list: its __typename, then its fields from the same object.
 */
object TypedWrapperAdapter2 : Adapter<NgpAchievement> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpAchievement {
    var typename: String? = null
    while (reader.selectName(RESPONSE_NAMES) == 0) {
      typename = StringAdapter.fromJson(reader, customScalarAdapters)
    }
    check(typename != null) { "__typename was not found" }
    reader.rewind()
    return NgpAchievement(typename, NameDefinitionStatusAdapter.fromJson(reader, customScalarAdapters))
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpAchievement) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.typename)
    NameDefinitionStatusAdapter.toJson(writer, customScalarAdapters, value.achievement)
  }
}
