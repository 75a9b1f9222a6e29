/*
 * Writes a CapabilityParams to request JSON as one optional nested object and refuses to read the
 * type.
 */
package app.adapter

import app.artwork2.CapabilityParams
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

internal object PageCapabilitiesAdapter : Adapter<CapabilityParams> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CapabilityParams {
    // Reading always throws the FieldErrorFactory error.
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CapabilityParams) {
    if (value.capabilities is Optional.Present) {
      // The property is named capabilities, but the key written is "pageCapabilities".
      writer.name("pageCapabilities")
      // When present, the nested object is written by BaseWrapperAdapter inside its own braces,
      // and a Present(null) becomes a JSON null.
      BaseWrapperAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.capabilities)
    }
  }
}
