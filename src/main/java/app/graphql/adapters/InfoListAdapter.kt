package app.graphql.adapters

import app.graphql.PushConsentInfos
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * infos may be null, and the list may hold null entries.
 */
object InfoListAdapter : Adapter<PushConsentInfos> {
  private val fieldNames: List<String> = listOf("infos")

  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PushConsentInfos
      {
    var infos: List<*>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The cast to List<*>? drops the element type, so callers see untyped elements.
        0 -> infos =
            FlagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters) as List<*>?
        else -> break
      }
    }
    // An absent infos key leaves the list null, not empty.
    return PushConsentInfos(
      infos = infos,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentInfos,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PushConsentInfos,
  ) {
    writer.name("infos")
    FlagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.infos)
  }
}
