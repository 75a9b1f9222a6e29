/*
 * Converts the JSON object that holds one authorization-code field to and from
 * VendPlayerAuthorizationData. In both directions the nested value goes to
 * ResultWithOptionalsAdapter through obj(true), which buffers that inner object before it is
 * parsed. This adapter handles only the field, so a caller wraps it in obj() to supply the
 * enclosing braces.
 */
package app.graphql.adapters

import app.graphql.TaggedReference2
import app.graphql.VendPlayerAuthorizationData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

object AuthCodeHolderAdapter : Adapter<VendPlayerAuthorizationData> {
  private val fieldNames: List<String> = listOf("ngpVendPlayerAuthorizationCode")

  override
      fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): VendPlayerAuthorizationData
      {
    var authorizationCode: TaggedReference2? = null
    // The loop runs until selectName returns something other than 0, which is the only index this
    // list defines.
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> authorizationCode =
            ResultWithOptionalsAdapter.obj(true).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // The !! throws a NullPointerException when the response never held the field, so the field is
    // required.
    return VendPlayerAuthorizationData(
      ngpVendPlayerAuthorizationCode = authorizationCode!!,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VendPlayerAuthorizationData,
  ) = write(writer, customScalarAdapters, value)

  fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: VendPlayerAuthorizationData,
  ) {
    writer.name("ngpVendPlayerAuthorizationCode")
    // The nested value goes out through the same obj(true) wrapper that fromJson uses, so both
    // directions handle one shape.
    ResultWithOptionalsAdapter.obj(true).toJson(writer, customScalarAdapters,
        value.ngpVendPlayerAuthorizationCode)
  }
}
