/*
 * Writes a SectionTreatmentPair to request JSON, sending primary under the key "base" and
 * secondary under "canHandleHiddenEntities". Each key appears only when its field is
 * Optional.Present, in that order, and reading always throws.
 */
package app.adapter

import app.artwork2.SectionTreatmentPair
import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

internal object CapabilitiesAdapter : Adapter<SectionTreatmentPair> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SectionTreatmentPair {
    // Never returns; the FieldErrorFactory error is thrown on every call.
    throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SectionTreatmentPair) {
    if (value.primary is Optional.Present) {
      // The key here is "base" even though the property is primary, so renaming either side
      // changes what goes on the wire.
      writer.name("base")
      OptionalPairInputAdapter.obj().nullable().present().toJson(writer, customScalarAdapters, value.primary)
    }
    if (value.secondary is Optional.Present) {
      writer.name("canHandleHiddenEntities")
      // secondary is a nullable Boolean: Present(true) writes true and Present(null) writes null.
      NullableBooleanAdapter.present().toJson(writer, customScalarAdapters, value.secondary)
    }
  }
}
