/*
 * Maps ErrorMessage to and from a bare JSON string: fromJson reads a non-null string and resolves
 * it through safeValueOf, and toJson writes rawValue back as the value.
 */
package app.adapter

import app.artwork2.ErrorMessage
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomStringAdapter : Adapter<ErrorMessage> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ErrorMessage {
        val string = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The result is whatever safeValueOf gives for the string; this method adds no check of
        // its own.
        return ErrorMessage.safeValueOf(string)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorMessage
    ) {
        writer.value(value.rawValue)
    }
}
