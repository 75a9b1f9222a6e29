/*
 * Decodes an Edge5 in two passes over one JSON object. It first reads the required type name, then
 * rewinds and hands the same object to ItemAdapter for the edge fields. toJson writes the type
 * name and lets ItemAdapter add its fields to that same object.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object TypedNodeAdapter4 : Adapter<Edge5> {
  private val KEYS: List<String> = listOf(
    "__typename",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Edge5 {
    var typename: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Without a type name the read fails with IllegalStateException, and ItemAdapter is never
    // called.
    check(typename != null) {
      "__typename was not found"
    }
    // Read the same object again for the fragment's fields
    reader.rewind()
    val pinotSectionEdge = ItemAdapter.fromJson(reader, customScalarAdapters)

    return Edge5(
      typename = typename,
      pinotSectionEdge = pinotSectionEdge
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Edge5) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.typename)

    ItemAdapter.toJson(writer, customScalarAdapters, value.pinotSectionEdge)
  }
}
