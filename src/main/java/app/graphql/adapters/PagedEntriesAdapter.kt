/*
 * Converts TypedOptionalPayload to and from JSON. It has one required string field and an optional
 * moreEntries object, which FieldWithTypenameAdapter parses inside a buffered obj wrapper.
 */
package app.graphql.adapters

import app.graphql.MoreEntries2
import app.graphql.TypedOptionalPayload
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.unity3d.player.UnityPlayerActivity

object PagedEntriesAdapter: Adapter<TypedOptionalPayload> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TypedOptionalPayload {
    var text: String? = null
    var payload: MoreEntries2? = null
    while (true) {
      // selectName returns 0 for the adjustValue-computed key and 1 for moreEntries, matching
      // their positions in RESPONSE_NAMES. Any other result ends the loop.
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> text = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> payload = Adapters.nullable(Adapters.obj(FieldWithTypenameAdapter, true)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // text!! throws NullPointerException if the string field never appeared. A missing or null
    // moreEntries just leaves payload null.
    return TypedOptionalPayload(
      text = text!!,
      payload = payload,
    )
  }

  /**
   * Writes the string field before the payload, and the nullable wrapper writes a JSON null when
   * payload is null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TypedOptionalPayload) {
    writer.name(UnityPlayerActivity.adjustValue("00110004"))
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.text)

    writer.name(UnityPlayerActivity.adjustValue("031F1F042B0F13171B0B03"))
    Adapters.nullable(Adapters.obj(FieldWithTypenameAdapter, true)).toJson(writer, customScalarAdapters, value.payload)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    UnityPlayerActivity.adjustValue("00110004"),
    "moreEntries",
  )
}
