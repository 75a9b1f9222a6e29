/*
 * Converts a JSON object with three optional fields to and from a Section2, mapping the wire names
 * onto differently named properties: the display string goes to id, the logging data to header and
 * the buttons to items. fromJson expects the reader to be inside the object already, and toJson
 * writes only names and values, so the caller owns the object's braces.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object DisplayStringAdapter : Adapter<Section2> {
  private val KEYS: List<String> = listOf(
    "displayString",
    "loggingData",
    "buttons",
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Section2 {
    var id: String? = null
    var header: ImpressionToken? = null
    var items: List<Button2?>? = null
    while (true) {
      // Each branch index must match the position of its name in KEYS. The loop ends on any other
      // result, and fields that never appeared stay null.
      when (reader.selectName(KEYS)) {
        0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> header = Adapters.nullable(Adapters.obj(ImpressionTokenAdapter)).fromJson(reader, customScalarAdapters)
        2 -> items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)))).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return Section2(
      id = id,
      header = header,
      items = items
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: Section2) {
    writer.name("displayString")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("loggingData")
    Adapters.nullable(Adapters.obj(ImpressionTokenAdapter)).toJson(writer, customScalarAdapters, value.header)

    writer.name("buttons")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(TypedObjectAdapter, true)))).toJson(writer, customScalarAdapters, value.items)
  }
}
