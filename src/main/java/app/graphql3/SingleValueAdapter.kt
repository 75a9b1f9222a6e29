/*
 * Converts Handle to and from a JSON object with one string field. The field's name comes from a
 * UnityPlayerActivity.adjustValue call, and the same call is used for both reading and writing.
 * The value passes through `Adapters.i` in both directions and is stored as `fullHandle`.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object SingleValueAdapter : Adapter<Handle> {
  /**
   * `writeFields` calls adjustValue with the same argument, so the names read and written stay in
   * step only while both arguments match.
   */
  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("0805010D260009011E0B"))

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Handle {
    var fieldValue: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> fieldValue = Adapters.i.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Handle(
      fullHandle = fieldValue,
    )
  }

  public fun writeFields(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Handle,
  ) {
    writer.name(UnityPlayerActivity.adjustValue("0805010D260009011E0B"))
    Adapters.i.toJson(writer, customScalarAdapters, value.fullHandle)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Handle,
  ) {
    writeFields(writer, customScalarAdapters, value)
  }
}
