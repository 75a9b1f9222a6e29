/*
 * Maps ErrorCode to and from a bare JSON string: fromJson reads a non-null string and resolves it
 * through safeValueOf, and toJson writes rawValue back as the value.
 */
package app.adapter

import app.artwork2.ErrorCode
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomStringAdapterD : Adapter<ErrorCode> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ErrorCode {
        val string = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The result is whatever safeValueOf gives for the string; this method adds no check of
        // its own.
        return ErrorCode.safeValueOf(string)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ErrorCode
    ) {
        writer.value(value.rawValue)
    }
}
