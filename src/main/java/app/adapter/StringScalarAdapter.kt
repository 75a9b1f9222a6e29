package app.adapter

import app.artwork2.StringScalar
import app.graphql.adapters.NonNullStringReader
import g5.Adapter
import g5.CustomScalarAdapters
import k5.JsonReader
import k5.JsonWriter

/**
 * Converts a feature flag's name (StringScalar) to and from its raw value; a name that this SDK
 * does not know reads as DEFAULT.
 */
object StringScalarAdapter : Adapter<StringScalar> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StringScalar {
        val rawValue = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return StringScalar.entries.firstOrNull { it.rawValue == rawValue } ?: StringScalar.DEFAULT
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StringScalar) {
        writer.value(value.rawValue)
    }
}
