/*
 * Maps a JSON object to ErrorDescription through one nullable string field whose key is computed
 * by UnityPlayerActivity.adjustValue rather than written as a literal.
 */
package app.graphql.adapters

import app.graphql.ErrorDescription
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object NameOnlyAdapter: Adapter<ErrorDescription> {
  /**
   * RESPONSE_NAMES and toJson build the key with identical adjustValue calls, so reading and
   * writing agree on the name. An absent or null field leaves description null, and any selectName
   * result other than 0 ends the loop.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorDescription {
    var text: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> text = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ErrorDescription(
      description = text,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorDescription) {
    writer.name(UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"))
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("0A151E021C0817111B011E"),
  )
}
