/*
 * Reads and writes a NamedFieldsWrapper from an object holding __typename, playerId and
 * localizedDescription. The names map by position: __typename goes to first, playerId to second
 * and localizedDescription to extra. writeValue writes them back under the same names in that
 * order.
 */
package app.graphql.adapters

import app.graphql.LocalizedDescriptionValue
import app.graphql.NamedFieldsWrapper
import g5.a_2
import g5.b_2
import g5.m_2
import k5.f_2
import k5.g_2

object PlayerIdentityAdapter : a_2<NamedFieldsWrapper> {

    private val RESPONSE_NAMES = listOf(
        "__typename", 
        "playerId", 
        "localizedDescription")

    override fun fromJson(reader: f_2, customScalarAdapters: m_2): NamedFieldsWrapper {
        var first: String? = null
        var second: String? = null
        var extra: LocalizedDescriptionValue? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> first = b_2.a.fromJson(reader, customScalarAdapters)
                1 -> second = b_2.a.fromJson(reader, customScalarAdapters)
                // localizedDescription is read through b_2.b wrapped around b_2.d(ValueAdapter6).
                // writeValue uses the same composition, so both directions agree.
                2 -> extra = b_2.b(b_2.d(ValueAdapter6)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // first and second must be present or !! throws NullPointerException. extra may be null.
        return NamedFieldsWrapper(
            first = first!!,
            second = second!!,
            extra = extra
        )
    }

    override fun toJson(writer: g_2, customScalarAdapters: m_2, value: NamedFieldsWrapper) {
        writeValue(writer, customScalarAdapters, value)
    }

    
    fun writeValue(writer: g_2, customScalarAdapters: m_2, value: NamedFieldsWrapper) {
        writer.name("__typename")
        b_2.a.toJson(writer, customScalarAdapters, value.first)
        writer.name("playerId")
        b_2.a.toJson(writer, customScalarAdapters, value.second)
        writer.name("localizedDescription")
        b_2.b(b_2.d(ValueAdapter6)).toJson(writer, customScalarAdapters, value.extra)
    }
}
