/*
 * Accepts neither reading nor writing: fromJson throws a field error marking the type as
 * input-only, and toJson always throws a NullPointerException.
 */
package app.adapter

import app.graphql.adapters.FieldErrorFactory
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.util.Checks

internal object InputOnlyAdapterF2 : Adapter<Any> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
        // Always throws, naming the reader and adapters with literal strings.
        throw FieldErrorFactory.newFieldError(reader, "reader", customScalarAdapters, "customScalarAdapters", "Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Checks.check is called on the value before the throw, so any failure it raises surfaces
        // instead of the NullPointerException.
        Checks.check(value)
        // Writing this input type always fails.
        throw NullPointerException("value")
    }
}
