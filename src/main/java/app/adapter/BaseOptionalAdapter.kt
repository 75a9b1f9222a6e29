/*
 * Writes AppIconEntityTreatmentInput as outgoing data, emitting its single optional base field
 * only when it is set; fromJson never builds a value and throws a field error instead.
 */
package app.adapter

import app.artwork2.AppIconEntityTreatmentInput
import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.Adapters
import g5.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import k5.JsonReader
import k5.JsonWriter

object BaseOptionalAdapter : Adapter<AppIconEntityTreatmentInput> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): AppIconEntityTreatmentInput {
        // Thrown on every call, with the reader and the adapters passed next to their parameter
        // names.
        throw FieldErrorFactory.newFieldError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppIconEntityTreatmentInput
    ) {
        // A base that is not Optional.Present is skipped entirely, so neither the key nor a null
        // is written; if base is unset, this call adds nothing to the enclosing object.
        if (value.base is Optional.Present) {
            writer.name("base")
            // The whole Optional is handed on, and the present wrapper writes the held value
            // through OptionalItemAdapter, wrapped by obj with false and then by b.
            Adapters.present(Adapters.b(Adapters.obj(app.adapter.OptionalItemAdapter, false))).toJson(writer, customScalarAdapters, value.base)
        }
    }
}
