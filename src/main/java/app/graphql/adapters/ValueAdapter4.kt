/*
 * Maps TextValue to and from a single optional value field, using b_2.i for both reading and
 * writing.
 */
package app.graphql.adapters

import app.graphql.TextValue
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object ValueAdapter4 : a_2<TextValue> {
    private val responseNames = listOf("value")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): TextValue {
        var value: String? = null
        // An absent value field leaves value null, and a repeated field keeps the last value read
        // before the loop ends.
        loop@ while (true) {
            when (reader.selectName(responseNames)) {
                0 -> value = b_2.i.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return TextValue(value = value)
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: TextValue) {
        writer.name("value")
        b_2.i.toJson(writer, customScalarAdapters, value.value)
    }
}
