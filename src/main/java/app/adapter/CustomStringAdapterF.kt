/*
 * Maps GamingMetadata to and from a bare JSON string: fromJson reads a non-null string and
 * resolves it through safeValueOf, and toJson writes rawValue back unchanged.
 */
package app.adapter

import app.artwork2.GamingMetadata
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object CustomStringAdapterF : Adapter<GamingMetadata> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GamingMetadata {
        val string = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        // The result is whatever safeValueOf gives for the string; this method adds no check of
        // its own.
        return GamingMetadata.safeValueOf(string)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GamingMetadata
    ) {
        writer.value(value.rawValue)
    }
}
