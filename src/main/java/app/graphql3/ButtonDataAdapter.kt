/*
 * Converts a PinotButton between JSON and objects in two passes. The first pass reads
 * `__typename`. `reader.rewind()` then lets PinotButtonEntityAdapter read the same object again,
 * but only when the i_2 check accepts that type name. Writing emits `__typename` first and then
 * passes the optional part to the same entity adapter.
 */
package app.graphql3

import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import g5.i_2
import k5.JsonReader
import k5.JsonWriter

public object ButtonDataAdapter : Adapter<PinotButton> {
  private val RESPONSE_NAMES: List<String> = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotButton {
    var typename: String? = null
    while (true) {
      // Any `selectName` result other than 0 ends this first pass.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    check(typename != null) {
      "__typename was not found"
    }
    // Rewinds so the entity adapter starts reading at the top of the object; without this the
    // second read would begin where the first loop stopped.
    reader.rewind()
    var pinotHawkinsButton: PinotHawkinsButton? = null
    // The entity fields are read only when this `i_2.a` call returns true; otherwise
    // `pinotHawkinsButton` stays null.
    if (i_2.a(i_2.c("PinotHawkinsButton"), customScalarAdapters.variables(), typename)) {
      pinotHawkinsButton = PinotButtonEntityAdapter.fromJson(reader, customScalarAdapters)
    }
    return PinotButton(
      typename = typename,
      pinotHawkinsButton = pinotHawkinsButton,
    )
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotButton,
  ) {
    writer.name("__typename")
    Adapters.a.toJson(writer, customScalarAdapters, value.typename)
    value.pinotHawkinsButton?.let { PinotButtonEntityAdapter.toJson(writer, customScalarAdapters,
        it) }
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PinotButton,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
