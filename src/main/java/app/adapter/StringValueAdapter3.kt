/*
 * Converts StringValue3 to and from JSON. Reading takes a non-null string and converts it with
 * StringValue3.fromRawValue. Writing emits value.value with no key, leaving the member name to the
 * caller.
 */
package app.adapter

import app.artwork2.StringValue3
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object StringValueAdapter3: Adapter<StringValue3> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringValue3 {
        return StringValue3.fromRawValue(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringValue3) {
        writer.value(value.value)
    }
}
