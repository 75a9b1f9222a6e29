/*
 * Adapter typed for Nothing, a type that has no values. fromJson always throws a field error, and
 * toJson can never receive an argument. PinotSectionsAdapter nests it under the pinotEmpty key.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter
import app.util.Checks

object EmptyOutputAdapter: Adapter<Nothing> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Nothing {
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Nothing) {
        Checks.checkValue(value)
        // No value of this type can exist, so writing always fails
        throw NullPointerException()
    }
}
