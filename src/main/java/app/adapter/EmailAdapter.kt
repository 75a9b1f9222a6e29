/*
 * Maps Email to and from JSON. fromJson reads a string that must not be null and builds the value
 * with Email.fromString. toJson writes the wrapped value property back out.
 */
package app.adapter

import app.artwork2.Email
import app.graphql.adapters.NonNullStringReader
import g5.a_2
import g5.m_2
import k5.f_2
import k5.g_2

class EmailAdapter : a_2<Email> {
    override fun fromJson(reader: f_2, customScalarAdapters: m_2): Email {
        val s = NonNullStringReader.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
        return Email.fromString(s)
    }
    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: Email) {
        writer.value(value.value)
    }
    companion object {
        @JvmField
        val instance = EmailAdapter()
    }
}
