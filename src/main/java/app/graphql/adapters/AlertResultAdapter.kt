/*
 * Reads and writes an object with a required __typename and an optional nested alert object. The
 * alert is read and written through a buffered, nullable wrapper around AlertWrapperAdapter.
 */
package app.graphql.adapters

import app.graphql.AlertData
import app.graphql.UpiHandleModerationError
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object AlertResultAdapter : Adapter<UpiHandleModerationError> {
  private val responseKeys = listOf(
    "__typename",
    "alert"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpiHandleModerationError {
    var __typename: String? = null
    var alert: AlertData? = null
    loop@while (true) {
      when (reader.selectName(responseKeys)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        // obj(true) buffers the whole nested alert object before AlertWrapperAdapter reads it, so
        // that adapter can rewind within it. nullable() maps a JSON null to a null alert.
        1 -> alert = AlertWrapperAdapter.obj(true).nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If __typename is missing, the !! throws a NullPointerException. A missing alert key simply
    // leaves alert null.
    return UpiHandleModerationError(
      __typename = __typename!!,
      alert = alert
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpiHandleModerationError) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    // The alert key is always written, with a JSON null when value.alert is null.
    writer.name("alert")
    AlertWrapperAdapter.obj(true).nullable().toJson(writer, customScalarAdapters, value.alert)
  }
}
