/*
 * Converts LocalizedString to and from JSON. Reading takes a non-null string and passes it to
 * LocalizedString.fromRawValue. Writing emits value.value with no key, so the caller supplies the
 * member name.
 */
package app.adapter

import app.artwork2.LocalizedString
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

object LocalizedStringAdapter: Adapter<LocalizedString> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LocalizedString {
        return LocalizedString.fromRawValue(NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters"))
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LocalizedString) {
        writer.value(value.value)
    }
}
