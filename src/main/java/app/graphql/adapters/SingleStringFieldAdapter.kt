/*
 * Converts between NgpPlayerSuggestHandleThrottledError and an object holding one required string.
 * The field name is produced by UnityPlayerActivity.adjustValue.
 */
package app.graphql.adapters

import app.graphql.NgpPlayerSuggestHandleThrottledError
import com.unity3d.player.UnityPlayerActivity
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

public object SingleStringFieldAdapter : Adapter<NgpPlayerSuggestHandleThrottledError> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      NgpPlayerSuggestHandleThrottledError {
    var _text: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // The non-nullable StringAdapter is used, matching the required message.
        0 -> _text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the field never appeared, _text is still null and the !! throws NullPointerException.
    return NgpPlayerSuggestHandleThrottledError(_text!!)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NgpPlayerSuggestHandleThrottledError
  ) {
    // The name comes from the same adjustValue call as RESPONSE_NAMES, and the value comes from
    // the message property.
    writer.name(UnityPlayerActivity.adjustValue("03151E120F0602"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.message)
  }

  private val RESPONSE_NAMES: List<String> =
      listOf(UnityPlayerActivity.adjustValue("03151E120F0602"))
}
