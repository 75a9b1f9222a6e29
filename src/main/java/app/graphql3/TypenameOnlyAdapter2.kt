/*
 * Reads and writes an OnArchivedStatDefinitionError that carries only its "__typename" string.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypenameOnlyAdapter2 : Adapter<OnArchivedStatDefinitionError> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnArchivedStatDefinitionError {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the "__typename" key never appeared, __typename!! throws NullPointerException here.
    return OnArchivedStatDefinitionError(__typename!!)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnArchivedStatDefinitionError,
  ) {
    // Writes value.typename back under the same key, so the output holds just that one field.
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)
  }

  private val FIELD_NAMES: List<String> = listOf(
    "__typename"
  )
}
