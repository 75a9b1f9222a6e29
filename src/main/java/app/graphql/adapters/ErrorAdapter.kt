/*
 * Converts a two-field error object into OnNgpLimitsExceededError and writes it back.
 * CustomStringAdapterD reads the reason and StringValueAdapter2 reads the localized text as a
 * nested object. Both are wrapped in nullable(), so a JSON null becomes a Kotlin null. Neither
 * field is required, and a response that lacks both still yields an instance holding two nulls.
 */
package app.graphql.adapters

import app.adapter.CustomStringAdapterD
import app.artwork2.ErrorCode
import app.graphql.LocalizedString
import app.graphql.OnNgpLimitsExceededError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ErrorAdapter : Adapter<OnNgpLimitsExceededError> {
  private val fieldNames: List<String> = listOf("reason", "localizedString")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      OnNgpLimitsExceededError {
    var reason: ErrorCode? = null
    var localizedString: LocalizedString? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        // The cast narrows the nullable adapter's result to ErrorCode?, and an explicit JSON null
        // yields null.
        0 -> reason = CustomStringAdapterD.nullable().fromJson(reader, customScalarAdapters) as
            ErrorCode?
        1 -> localizedString = StringValueAdapter2.obj().nullable().fromJson(reader,
            customScalarAdapters) as LocalizedString?
        else -> break
      }
    }
    // There is no !! here, so missing keys leave both properties null and do not throw.
    return OnNgpLimitsExceededError(
      reason = reason,
      localizedString = localizedString,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNgpLimitsExceededError,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnNgpLimitsExceededError,
  ) {
    // write always emits both keys and uses JSON null for absent values, so reading the output
    // back gives the same instance.
    writer.name("reason")
    CustomStringAdapterD.nullable().toJson(writer, customScalarAdapters, value.reason)
    writer.name("localizedString")
    StringValueAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
        value.localizedString)
  }
}
