/*
 * Maps StringWrapperB to and from a bare JSON string: fromJson reads a non-null string and
 * resolves it through safeValueOf, and toJson writes rawValue back unchanged.
 */
package app.adapter

import app.artwork2.StringWrapperB
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomStringAdapterB : Adapter<StringWrapperB> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): StringWrapperB {
        val string = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The result is whatever safeValueOf gives for the string; this method adds no check of
        // its own.
        return StringWrapperB.safeValueOf(string)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: StringWrapperB
    ) {
        writer.value(value.rawValue)
    }
}
