/*
 * Reads and writes a TaggedEntity, made of a __typename string plus an entity that
 * ConnectionAdapter3 parses from the same JSON object. fromJson finds __typename, rewinds, and
 * hands the whole object to ConnectionAdapter3. toJson writes __typename and then lets
 * ConnectionAdapter3 add its fields beside it.
 */
package app.graphql.adapters

import app.graphql3.ConnectionAdapter3
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import app.graphql.TaggedEntity
import k5.JsonReader
import k5.JsonWriter

object TypenameObjectAdapter : Adapter<TaggedEntity> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      TaggedEntity {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing __typename is a hard error, not a null name.
    if (__typename == null) {
      throw IllegalStateException("__typename was not found")
    }
    // Rewinding lets ConnectionAdapter3 re-read fields that the __typename scan already moved
    // past.
    reader.rewind()
    // Unlike the conditional fragments elsewhere, this parse runs for every __typename.
    val entity = ConnectionAdapter3.fromJson(reader, customScalarAdapters)
    return TaggedEntity(
      name = __typename,
      entity = entity
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TaggedEntity
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)

    // ConnectionAdapter3 writes into the same object, with no nested name in between.
    ConnectionAdapter3.toJson(writer, customScalarAdapters, value.entity)
  }
}
