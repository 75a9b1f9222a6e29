/*
 * Adapter over Any that completes neither direction: fromJson throws the field error built by
 * FieldErrorFactory, and toJson runs Checks.checkValue and then throws NullPointerException.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import app.util.Checks
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object InputOnlyAdapterE : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // The error carries the reader and the adapters under their parameter names, with the
        // input-in-output-position message.
        throw FieldErrorFactory.newFieldError(
            reader,
            "reader",
            customScalarAdapters,
            "customScalarAdapters",
            "Input type used in output position"
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        Checks.checkValue(value)
        throw NullPointerException()
    }
}
