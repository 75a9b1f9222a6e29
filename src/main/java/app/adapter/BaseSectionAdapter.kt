/*
 * Writes a PinotCapabilitiesMultiHeadlineSectionTreatmentInput as object members and passes its
 * optional base field to OptionalPairInputAdapter. fromJson always throws a field error, so the
 * type can only be written, never read back.
 */
package app.adapter

import app.artwork2.PinotCapabilitiesMultiHeadlineSectionTreatmentInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import com.apollographql.apollo3.api.Optional
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object BaseSectionAdapter: Adapter<PinotCapabilitiesMultiHeadlineSectionTreatmentInput> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PinotCapabilitiesMultiHeadlineSectionTreatmentInput {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PinotCapabilitiesMultiHeadlineSectionTreatmentInput) {
        // An Absent base is skipped completely, so the key is left out instead of being written as
        // null. Because base is the only field, an Absent value makes this method write nothing at
        // all.
        if (value.base is Optional.Present) {
            writer.name("base")
            Adapters.present(Adapters.nullable(Adapters.obj(OptionalPairInputAdapter))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
