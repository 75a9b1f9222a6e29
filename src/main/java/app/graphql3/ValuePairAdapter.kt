/*
 * Reads and writes a KeyValueData as a JSON object with a required key and a nullable value. The
 * first field name comes from the same UnityPlayerActivity.adjustValue call in both RESPONSE_NAMES
 * and toJson.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object ValuePairAdapter : Adapter<KeyValueData> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): KeyValueData {
    var key: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // key is read with the non-null StringAdapter, while value uses the nullable adapter.
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no key field was read, key is still null and key!! throws NullPointerException, so
    // fromJson fails on such input.
    return KeyValueData(key!!, value)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: KeyValueData
  ) {
    writer.name(UnityPlayerActivity.adjustValue("312F19181E0409041F0B"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name(UnityPlayerActivity.adjustValue("181101140B"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("312F19181E0409041F0B"),
  "value")
}
