/*
 * Converts an ApiEndpoint to and from JSON. fromJson reads the url and key fields until the reader
 * reports no listed name. toJson writes both fields back under names produced by
 * UnityPlayerActivity.adjustValue.
 */
package app.graphql3

import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object AssetAdapter : Adapter<ApiEndpoint> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ApiEndpoint {
    var url: String? = null
    var key: String? = null
    while (true) {
      // selectName returns a position in RESPONSE_NAMES, so 0 fills url and 1 fills key. Any other
      // result ends the loop, and a field that is never read stays null.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> key = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ApiEndpoint(
      url = url,
      key = key,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ApiEndpoint
  ) {
    writer.name(UnityPlayerActivity.adjustValue("1B0201"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
    writer.name(UnityPlayerActivity.adjustValue("051514"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("1B0201"),
  "key")
}
