/*
 * Reads and writes the object that holds the infos list for RegisterPushConsent. FlagAdapter
 * parses each element as a nested object, and both the list and its elements allow null.
 */
package app.graphql.adapters

import app.graphql.RegisterPushConsent
import app.graphql.SuccessInfo
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object InfoListAdapter : Adapter<RegisterPushConsent> {
  private val fieldNames: List<String> = listOf("infos")

  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): RegisterPushConsent
      {
    var infos: List<SuccessInfo?>? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The adapter chain works from outer to inner. A JSON null gives infos = null, and an
        // array becomes a list where null entries stay null and objects pass through FlagAdapter.
        // For example, [null, {…}] becomes a two-element list whose first element is null.
        0 -> infos =
            FlagAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If the key never appears, infos stays null, which is the same result as an explicit JSON
    // null.
    return RegisterPushConsent(
      infos = infos,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushConsent,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: RegisterPushConsent,
  ) {
    writer.name("infos")
    FlagAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.infos)
  }
}
