/*
 * Converts Locale2 to and from JSON. fromJson requires a non-null string and turns it into a
 * Locale2 through Locale2.fromString. toJson writes the value property of the given Locale2.
 */
package app.adapter

import app.artwork2.Locale2
import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class LocaleAdapter : a_2<Locale2> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Locale2 {
        val s = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Locale2.fromString(s)
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Locale2) {
        writer.value(value.value)
    }
    companion object {
        @JvmField
        val instance = LocaleAdapter()
    }
}
