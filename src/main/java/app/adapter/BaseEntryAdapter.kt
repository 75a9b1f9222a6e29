/*
 * Writes the single optional field, base, of a PinotCapabilitiesCarouselSectionInput into request
 * JSON, and throws if asked to read one.
 */
package app.adapter

import app.artwork2.PinotCapabilitiesCarouselSectionInput
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

internal object BaseEntryAdapter : Adapter<PinotCapabilitiesCarouselSectionInput> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesCarouselSectionInput {
    // Reading always fails, with an error from FieldErrorFactory.
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesCarouselSectionInput) {
    // Only a Present base yields a "base" key; Absent leaves the enclosing object without it.
    if (value.base is Optional.Present) {
      writer.name("base")
      // obj() writes the nested value as its own JSON object, nullable() turns Present(null) into
      // a JSON null, and present() unwraps the Optional first.
      OptionalCountryAdapter.instance.obj().nullable().present().toJson(writer, customScalarAdapters, value.base)
    }
  }
}
