/*
 * Maps PublicIdentity3 to and from a JSON object with the single key handle, whose nested object
 * goes through SingleValueAdapter. A missing handle key yields a PublicIdentity3 holding null.
 */
package app.graphql3

import g5.Adapter
import g5.CustomScalarAdapters
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

public object HandleAdapter : Adapter<PublicIdentity3> {
  private val RESPONSE_NAMES: List<String> = listOf("handle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PublicIdentity3 {
    var handle: Handle? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> handle = SingleValueAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return PublicIdentity3(handle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PublicIdentity3,
  ) {
    writer.name(RESPONSE_NAMES[0])
    // The read side passes handle to the constructor and the write side takes the value property,
    // so both refer to the same single field.
    SingleValueAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.value)
  }
}
