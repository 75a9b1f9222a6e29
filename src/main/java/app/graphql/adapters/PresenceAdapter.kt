/*
 * Maps a KeyPayload to and from a JSON object with an "id" string and an optional "presence"
 * object parsed by ThreeFieldResultAdapter. The JSON name "id" is stored in the key property.
 */
package app.graphql.adapters

import app.graphql.KeyPayload
import app.graphql.Presence
import g5.Adapter
import g5.CustomScalarAdapters
import g5.StringAdapter
import g5.nullable
import g5.obj
import k5.JsonReader
import k5.JsonWriter

object PresenceAdapter : Adapter<KeyPayload> {
  private val FIELD_NAMES = listOf("id", "presence")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyPayload {
    var key: String? = null
    @Suppress("NAME_SHADOWING") var payload: Presence? = null

    loop@ while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> payload = ThreeFieldResultAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An absent "id" makes the !! throw NullPointerException; an absent or null "presence" gives a
    // null payload.
    return KeyPayload(key!!, payload)
  }

  fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyPayload) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("presence")
    // A null payload is still written under "presence" as JSON null rather than being omitted.
    ThreeFieldResultAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.payload)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: KeyPayload) {
    write(writer, customScalarAdapters, value)
  }
}
