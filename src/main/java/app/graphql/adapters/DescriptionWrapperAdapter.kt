/*
 * Maps a JSON object to ErrorWithDescription and back through a single nullable description field,
 * the same way DescriptionAdapter handles ErrorDescription2.
 */
package app.graphql.adapters

import app.graphql.ErrorWithDescription
import com.apollographql.apollo3.api.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DescriptionWrapperAdapter: Adapter<ErrorWithDescription> {
  /**
   * Any selectName result other than 0 ends the loop, so a missing description key yields an
   * ErrorWithDescription whose description is null.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ErrorWithDescription {
    var description: String? = null
    while (true) {
      when(reader.selectName(RESPONSE_NAMES)) {
        0 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ErrorWithDescription(
      description = description
    )
  }

  /**
   * No object is opened here; writer.name needs an object already begun by the caller.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ErrorWithDescription) {
    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  val RESPONSE_NAMES: List<String> = listOf(
    "description",
  )
}
